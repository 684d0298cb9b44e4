package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Product
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel

/**
 * The buyer's wishlist: the saved products, each removable, and clearing all of them.
 */
@Composable
fun BuyerWishlistScreen(
    onNavigateToProduct: (String) -> Unit = NoOpProductClick,
    onNavigateToService: () -> Unit = NoOpNavigation,
    onNavigateToMessages: () -> Unit = NoOpNavigation,
    onNavigateToOrders: () -> Unit = NoOpNavigation,
    onBack: () -> Unit = NoOpNavigation,
    onAddToCart: (Product) -> Unit = NoOpAddToCart,
    viewModel: WishlistViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Wishlist") },
                navigationIcon = { BuyerWishlistScreen4_1(onBack) },
                actions = {
                    TextButton(onClick = onNavigateToOrders) { Text("Orders") }
                    TextButton(onClick = onNavigateToMessages) { Text("Messages") }
                    BuyerWishlistScreen4_2(uiState, viewModel)
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                uiState.value.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                uiState.value.wishlistItems.isEmpty() ->
                    Text(uiState.value.error ?: "Your wishlist is empty", Modifier.align(Alignment.Center))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = WishlistItemsBuilder(
                        uiState, onNavigateToService, onNavigateToProduct, viewModel, haptic,
                        HapticFeedbackType, onAddToCart, scope, snackbarHostState
                    )
                )
            }
        }
    }
}

/** One saved product with its remove, compare and add-to-cart actions. */
@Composable
fun WishlistItemCard(
    product: Product,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    onCompare: () -> Unit,
    onAddToCart: () -> Unit
) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(product.name, style = MaterialTheme.typography.titleMedium)
                Text("${product.price} ${product.currency}", style = MaterialTheme.typography.bodyMedium)
                Row {
                    TextButton(onClick = onCompare) { Text("Compare") }
                    TextButton(onClick = onAddToCart) { Text("Add to cart") }
                }
            }
            IconButton(onClick = onRemove) {
                Icon(Icons.Outlined.Delete, contentDescription = "Remove")
            }
        }
    }
}
