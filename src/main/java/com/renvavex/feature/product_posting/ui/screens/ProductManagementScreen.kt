package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.ProductStatus
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel

/**
 * The seller's inventory: stock, pause or delete, buying notification credits, the AI inventory
 * and market-price analyses, and the ways to add, edit or film a product.
 */
@Composable
fun ProductManagementScreen(
    onBack: () -> Unit,
    onAddProduct: () -> Unit,
    onEditProduct: (String) -> Unit,
    onManageVideo: (String) -> Unit,
    onNavigateToPayment: (String, String) -> Unit,
    viewModel: ProductManagementViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My Products") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddProduct) { Icon(Icons.Default.Add, "Add Product") }
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (uiState.isLoading) {
                item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            }
            uiState.errorMessage?.let { error ->
                item { Text(error, color = MaterialTheme.colorScheme.error) }
            }
            if (!uiState.isLoading && uiState.products.isEmpty()) {
                item { Text("No products yet", modifier = Modifier.padding(16.dp)) }
            }
            items(uiState.products) { product ->
                Column {
                    InventoryItemCard(
                        product = product,
                        onPauseClick = {
                            viewModel.onEvent(ProductManagementEvent.StatusChanged(product.id, ProductStatus.PAUSED))
                        },
                        onDeleteClick = {
                            viewModel.onEvent(ProductManagementEvent.StatusChanged(product.id, ProductStatus.DELETED))
                        },
                        onConsultAiClick = { viewModel.onEvent(ProductManagementEvent.ConsultAI(product.id)) },
                        onBoostClick = { onNavigateToPayment("MARKET_PRICE", product.id) }
                    )
                    Row {
                        TextButton(onClick = { onEditProduct(product.id) }) { Text("Edit") }
                        TextButton(onClick = { onManageVideo(product.id) }) { Text("Video") }
                        TextButton(onClick = { viewModel.onEvent(ProductManagementEvent.ConsultAIMarketPrice(product.id)) }) {
                            Text("Price Analysis")
                        }
                        TextButton(onClick = {
                            viewModel.onEvent(ProductManagementEvent.PurchaseNotificationCredits(product.id, 10))
                        }) { Text("Buy 10 Credits") }
                    }
                }
            }
        }
    }

    uiState.aiResponse?.let { analysis ->
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(ProductManagementEvent.ResetAIResponse) },
            title = { Text("AI Analysis") },
            text = { Text(analysis) },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(ProductManagementEvent.ResetAIResponse) }) { Text("OK") }
            }
        )
    }
}
