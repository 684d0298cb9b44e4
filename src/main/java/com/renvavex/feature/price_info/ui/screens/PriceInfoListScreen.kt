package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriceChange
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.GateState
import com.renvavex.feature.price_info.ui.components.PriceFilterBottomSheet
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel
import com.renvavex.ui.components.EmptyState
import com.renvavex.ui.components.LoadingIndicator
import com.renvavex.ui.components.SubscriptionUpsellDialog

/**
 * Market prices: search, filter by place (region to kebele) and category, download one, open its
 * details. Without access the upsell leads to the subscription.
 */
@Composable
fun PriceInfoListScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDetail: (String) -> Unit,
    onNavigateToSubscription: () -> Unit,
    viewModel: PriceInfoViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val searchQuery = remember { mutableStateOf(state.value.filter.searchQuery ?: "") }
    val showFilterSheet = remember { mutableStateOf(false) }
    val current = state.value

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Market Prices") },
                navigationIcon = { NavigationIconContent(onNavigateBack).invoke() },
                actions = { TopAppBarActionsContent(showFilterSheet, state).invoke(this) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = SearchQueryChangeHandler(viewModel, searchQuery, state),
                placeholder = { Text("Search prices") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                trailingIcon = { ClearSearchIconContent(searchQuery, viewModel, state).invoke() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                LocationDropdown(
                    label = "Region",
                    selected = current.selectedRegion?.let { it.names["en"] ?: it.id },
                    options = current.availableRegions.map { it.names["en"] ?: it.id },
                    onSelect = RegionSelectHandler(state, viewModel),
                    modifier = Modifier.weight(1f)
                )
                LocationDropdown(
                    label = "Zone",
                    selected = current.selectedZone?.let { it.names["en"] ?: it.id },
                    options = current.availableZones.map { it.names["en"] ?: it.id },
                    onSelect = ZoneSelectHandler(state, viewModel),
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                LocationDropdown(
                    label = "Woreda",
                    selected = current.selectedWoreda?.let { it.names["en"] ?: it.id },
                    options = current.availableWoredas.map { it.names["en"] ?: it.id },
                    onSelect = WoredaSelectHandler(state, viewModel),
                    modifier = Modifier.weight(1f)
                )
                LocationDropdown(
                    label = "Kebele",
                    selected = current.selectedKebele?.let { it.names["en"] ?: it.id },
                    options = current.availableKebeles.map { it.names["en"] ?: it.id },
                    onSelect = KebeleSelectHandler(state, viewModel),
                    modifier = Modifier.weight(1f)
                )
            }
            if (!current.isSubscribed) {
                TextButton(onClick = onNavigateToSubscription, modifier = Modifier.padding(horizontal = 8.dp)) {
                    Text("Get full price information access")
                }
            }
            current.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
            when {
                current.isLoading -> LoadingIndicator()
                current.priceInfoList.isEmpty() -> EmptyState(
                    title = "No prices",
                    description = "No market prices match your selection.",
                    icon = Icons.Default.PriceChange,
                    actionLabel = "Reload",
                    onAction = LoadPricesAction(viewModel)
                )
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    PriceInfoListContent(state, viewModel, onNavigateToDetail).invoke(this)
                }
            }
        }
    }

    if (showFilterSheet.value) {
        PriceFilterBottomSheet(
            state = current,
            onEvent = viewModel::onEvent,
            onDismiss = { showFilterSheet.value = false },
            onApply = { filter ->
                showFilterSheet.value = false
                viewModel.onEvent(PriceInfoEvent.Search(filter))
            }
        )
    }

    if (current.showPriceInfoUpsell) {
        SubscriptionUpsellDialog(
            gateState = GateState(
                isAllowed = current.canAccessPriceInfo,
                currentTariff = current.currentTariff,
                requiredTariff = NotificationTariff.minimumForFeature(SubscriptionFeature.PRICE_INFO_ACCESS)
            ),
            featureName = "Price information",
            onDismiss = { viewModel.onEvent(PriceInfoEvent.DismissUpsell) },
            onUpgrade = {
                viewModel.onEvent(PriceInfoEvent.DismissUpsell)
                onNavigateToSubscription()
            }
        )
    }
}
