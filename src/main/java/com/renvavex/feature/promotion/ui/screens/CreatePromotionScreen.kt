/*
 * Builds the form for one of three promotion categories (COUPON, BOOST or NOTICE) from
 * CreatePromotionViewModel state, and sends every edit back as a CreatePromotionEvent. The
 * category string picks both the selected tab and which fields appear. The description,
 * target-area chips and sector chips are shared by all three categories. Results arrive as state:
 * an error shows a snackbar, and a success string is split to choose between the payment callback
 * and going back. Separate flags open the profile screen or the plan upsell dialog.
 */
package com.renvavex.feature.promotion.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel

/**
 * Creates a coupon, a product boost or a market notice. Creating one is open only to plans that
 * allow promotions and to profiles with a tax ID; a priced promotion goes on to its payment.
 */
@Composable
fun CreatePromotionScreen(
    onBack: () -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToPlans: () -> Unit,
    onPaymentRequired: (promotionId: String, price: Double, userId: String, description: String) -> Unit,
    viewModel: CreatePromotionViewModel = hiltViewModel()
) {
    // The State object is passed to the title composables so they read the current value. state is
    // the snapshot used by the rest of this composition.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the error text, so only a changed message shows a new snackbar.
    LaunchedEffect(state.error) {
        state.error?.let { showErrorSnackbar(snackbarHostState, it, viewModel) }
    }
    // The result is "id|price|userId"; a price above zero still has to be paid.
    LaunchedEffect(state.isSuccess) {
        // A null result ends the effect. For "p1|40.0|u9" the price parses to 40.0, so
        // onPaymentRequired gets p1, 40.0, u9 and the current category as its description.
        val parts = state.isSuccess?.split("|") ?: return@LaunchedEffect
        // A missing or non-numeric price counts as 0.0 and takes the onBack branch, as "p1|0"
        // does.
        val price = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0
        if (price > 0.0) {
            // A missing third part gives an empty user id. parts[0] always exists because split
            // returns at least one element.
            onPaymentRequired(parts[0], price, parts.getOrElse(2) { "" }, state.promotionCategory)
        } else {
            onBack()
        }
    }
    // ProfileNavigationHandled goes out before the callback, so the flag is reset even if
    // navigating ends this effect.
    LaunchedEffect(state.navigateToProfile) {
        if (state.navigateToProfile) {
            viewModel.onEvent(CreatePromotionEvent.ProfileNavigationHandled)
            onNavigateToProfile()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { CreatePromotionTitle(uiState) },
                navigationIcon = { CreatePromotionBackButton(onBack) }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // indexOf returns -1 for a category outside the three, and coerceAtLeast(0) then
            // selects the first tab, so TabRow always gets a valid index.
            TabRow(selectedTabIndex = listOf("COUPON", "BOOST", "NOTICE").indexOf(state.promotionCategory).coerceAtLeast(0)) {
                CreatePromotionCategoryTabs(uiState, viewModel)
            }

            // A category outside the three matches no branch and shows only the shared fields
            // below.
            when (state.promotionCategory) {
                "COUPON" -> {
                    OutlinedTextField(
                        value = state.code,
                        onValueChange = { viewModel.onEvent(CreatePromotionEvent.CodeChanged(it)) },
                        label = { Text("Code") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Discount types are plain strings. A chip is selected only on exact
                        // equality with discountType.
                        listOf("percentage", "fixed", "free_shipping").forEach { type ->
                            FilterChip(
                                selected = state.discountType == type,
                                onClick = { viewModel.onEvent(CreatePromotionEvent.DiscountTypeChanged(type)) },
                                label = { Text(type) }
                            )
                        }
                    }
                    OutlinedTextField(
                        value = state.discountValue,
                        onValueChange = { viewModel.onEvent(CreatePromotionEvent.DiscountValueChanged(it)) },
                        label = { Text("Discount value") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.usageLimit,
                        onValueChange = { viewModel.onEvent(CreatePromotionEvent.UsageLimitChanged(it)) },
                        label = { Text("Usage limit") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.minOrderAmount,
                        onValueChange = { viewModel.onEvent(CreatePromotionEvent.MinOrderAmountChanged(it)) },
                        label = { Text("Minimum order amount") },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                "BOOST" -> {
                    Text("Product to boost", style = MaterialTheme.typography.titleSmall)
                    // Products are compared by id, so the selection still shows when the list
                    // holds a different instance with the same id.
                    state.userProducts.forEach { product ->
                        FilterChip(
                            selected = state.selectedProduct?.id == product.id,
                            onClick = { viewModel.onEvent(CreatePromotionEvent.ProductSelected(product)) },
                            label = { Text(product.name) }
                        )
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The chip texts state the per-day and per-view rates; this screen does no
                        // price arithmetic.
                        listOf("PER_DAY", "PER_VIEW").forEach { type ->
                            FilterChip(
                                selected = state.promotionType == type,
                                onClick = { viewModel.onEvent(CreatePromotionEvent.PromotionTypeChanged(type)) },
                                label = { Text(if (type == "PER_DAY") "Per day (ETB 20)" else "Per view (ETB 2)") }
                            )
                        }
                    }
                    // Only PER_VIEW asks for a view count. PER_DAY and any other type ask for
                    // days.
                    if (state.promotionType == "PER_VIEW") {
                        OutlinedTextField(
                            value = state.viewLimit,
                            onValueChange = { viewModel.onEvent(CreatePromotionEvent.ViewLimitChanged(it)) },
                            label = { Text("Views") },
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        OutlinedTextField(
                            value = state.durationDays,
                            onValueChange = { viewModel.onEvent(CreatePromotionEvent.DurationDaysChanged(it)) },
                            label = { Text("Days") },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                "NOTICE" -> {
                    // NOTICE edits the same durationDays value as a per-day boost, so a number
                    // typed on one tab still shows on the other.
                    OutlinedTextField(
                        value = state.durationDays,
                        onValueChange = { viewModel.onEvent(CreatePromotionEvent.DurationDaysChanged(it)) },
                        label = { Text("Days") },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            OutlinedTextField(
                value = state.description,
                onValueChange = { viewModel.onEvent(CreatePromotionEvent.DescriptionChanged(it)) },
                label = { Text("Description") },
                modifier = Modifier.fillMaxWidth()
            )

            Text("Target area", style = MaterialTheme.typography.titleSmall)
            // One chip row per location level. A row is skipped entirely while its list is empty,
            // so deeper levels appear only once their options are present.
            LocationChips(state.availableRegions, state.selectedRegion) { viewModel.onEvent(CreatePromotionEvent.RegionSelected(it)) }
            LocationChips(state.availableZones, state.selectedZone) { viewModel.onEvent(CreatePromotionEvent.ZoneSelected(it)) }
            LocationChips(state.availableWoredas, state.selectedWoreda) { viewModel.onEvent(CreatePromotionEvent.WoredaSelected(it)) }
            LocationChips(state.availableKebeles, state.selectedKebele) { viewModel.onEvent(CreatePromotionEvent.KebeleSelected(it)) }

            // The heading and sector chips show only when there is at least one sector.
            if (state.availableSectors.isNotEmpty()) {
                Text("Target sector", style = MaterialTheme.typography.titleSmall)
                state.availableSectors.forEach { sector ->
                    FilterChip(
                        selected = state.selectedTargetSector?.id == sector.id,
                        onClick = { viewModel.onEvent(CreatePromotionEvent.TargetSectorSelected(sector)) },
                        label = { Text(sector.name) }
                    )
                }
            }

            // The button is disabled while creating, so repeated taps cannot send a second
            // submission. The spinner shows above it in the meantime.
            if (state.isCreating) CircularProgressIndicator()
            Button(
                onClick = CreatePromotionSubmitAction(viewModel),
                enabled = !state.isCreating,
                modifier = Modifier.fillMaxWidth()
            ) { CreatePromotionTitle(uiState) }
        }
    }

    // Every way out of the dialog sends DismissUpsell. See Plans sends it before
    // onNavigateToPlans, so the flag is cleared before leaving.
    if (state.showPromotionUpsell) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(CreatePromotionEvent.DismissUpsell) },
            title = { Text("Upgrade to create promotions") },
            text = { Text("Your current plan does not include promotions.") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onEvent(CreatePromotionEvent.DismissUpsell)
                    onNavigateToPlans()
                }) { Text("See Plans") }
            },
            dismissButton = { TextButton(onClick = { viewModel.onEvent(CreatePromotionEvent.DismissUpsell) }) { Text("Not now") } }
        )
    }
}

/**
 * Single-choice chips for one location level, matched to the selection by id. An empty list
 * renders nothing, not even an empty row.
 */
@Composable
private fun LocationChips(
    options: List<com.renvavex.core.domain.models.HierarchicalLocation>,
    selected: com.renvavex.core.domain.models.HierarchicalLocation?,
    onSelect: (com.renvavex.core.domain.models.HierarchicalLocation) -> Unit
) {
    if (options.isEmpty()) return
    Row(modifier = Modifier.horizontalScrollRow(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { location ->
            FilterChip(selected = selected?.id == location.id, onClick = { onSelect(location) }, label = { Text(location.name) })
        }
    }
}

@Composable
private fun Modifier.horizontalScrollRow(): Modifier =
    this.horizontalScroll(rememberScrollState())
