/*
 * Shows the supplier's own product list inside a scaffold with a back arrow and an add button,
 * reading everything from the view model's uiState flow. The loading, error and empty messages sit
 * above the list and are all chosen from the same state. The list items come from
 * SupplierProductManagementListContent, which gets the whole State object, so it reads current
 * values itself. SupplierProductCardContent lays out one product's fields as a card body.
 * Navigation is left entirely to the three callbacks.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Product
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierProductManagementViewModel

/**
 * The supplier's products; tapping one edits it, the add button posts a new one.
 */
@Composable
fun SupplierProductManagementScreen(
    onBack: () -> Unit,
    onAddProduct: () -> Unit,
    onEditProduct: (String) -> Unit,
    viewModel: SupplierProductManagementViewModel = hiltViewModel()
) {
    // collectAsState turns the flow into Compose state. Each .value read below subscribes this
    // scope, so every new uiState emission recomposes the screen.
    val uiState = viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My Products") },
                navigationIcon = { SupplierOrderBackButton(onBack) }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddProduct) { Icon(Icons.Default.Add, "Add Product") }
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The spinner is drawn above the list rather than in its place, so products already
            // loaded stay visible while a reload runs.
            if (uiState.value.isLoading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The empty message waits for loading to end. An empty list during the first load
            // shows only the spinner, not "No products yet."
            if (!uiState.value.isLoading && uiState.value.products.isEmpty()) {
                Text("No products yet.")
            }
            // The list gets the State object, not a snapshot of its value, so its content reads
            // the latest products whenever it runs.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = SupplierProductManagementListContent(uiState, onEditProduct)
            )
        }
    }
}

@Composable
internal fun SupplierProductCardContent(product: Product) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(product.name, style = MaterialTheme.typography.titleSmall)
        // Price and unit appear in their string form, so a unit of kg gives "<price> ETB / kg".
        // The currency label is fixed text.
        Text("${product.price} ETB / ${product.unit}")
        Text("Quantity: ${product.quantity}")
        // isActive changes only this label. Inactive products are otherwise laid out exactly like
        // active ones.
        Text(if (product.isActive) "Active" else "Inactive", style = MaterialTheme.typography.labelSmall)
    }
}
