package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * Demand alerts of a supplier: subscribe to a product type (with negotiable and delivery
 * preferences) and remove a subscription.
 */
@Composable
fun SupplierDemandAlertsScreen(
    onNavigateBack: () -> Unit,
    viewModel: SupplierDemandAlertsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Demand Alerts") },
                navigationIcon = { SupplierOrderBackButton(onNavigateBack) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                RenvavexDropdown(
                    items = uiState.availableCategories,
                    selected = uiState.newProductType,
                    onSelected = { viewModel.onEvent(SupplierDemandAlertsEvent.ProductTypeChanged(it)) },
                    label = "Product type",
                    placeholder = "Select a category"
                )
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Switch(
                        checked = uiState.preferNegotiable,
                        onCheckedChange = { viewModel.onEvent(SupplierDemandAlertsEvent.NegotiablePreferenceChanged(it)) }
                    )
                    Text("Prefer negotiable requirements")
                }
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Switch(
                        checked = uiState.preferDeliveryIncluded,
                        onCheckedChange = { viewModel.onEvent(SupplierDemandAlertsEvent.DeliveryPreferenceChanged(it)) }
                    )
                    Text("Prefer delivery included")
                }
            }
            item {
                Button(
                    onClick = { viewModel.onEvent(SupplierDemandAlertsEvent.AddSubscription) },
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Subscribe") }
            }
            if (uiState.isLoading) {
                item { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
            }
            uiState.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            if (uiState.isSuccess) {
                item { Text("Subscribed.", color = MaterialTheme.colorScheme.primary) }
            }
            item { Text("My alerts", style = MaterialTheme.typography.titleMedium) }
            items(uiState.subscriptions) { subscription ->
                SubscriptionItem(
                    productType = subscription.subscriptionDetails.productType,
                    onClick = { viewModel.onEvent(SupplierDemandAlertsEvent.DeleteSubscription(subscription.id)) },
                )
            }
        }
    }
}

/**
 * One alert subscription; the delete button removes it.
 */
@Composable
internal fun SubscriptionItem(productType: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(productType, modifier = Modifier.weight(1f))
            IconButton(onClick = onClick) { Icon(Icons.Default.Delete, "Unsubscribe") }
        }
    }
}
