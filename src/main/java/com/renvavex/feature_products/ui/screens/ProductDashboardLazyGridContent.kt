/*
 * Fills a lazy grid with one ProductDashboardCard per product in the dashboard state, and turns
 * each card's clicks into calls to the navigation and save callbacks passed in. The state is read
 * through a State holder: products are read when the grid content is built, and userType is read
 * inside each item's content. The per-product callbacks capture the product id, while the
 * financing, service and delivery callbacks are passed through unchanged.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardState

internal class ProductDashboardLazyGridContent(
    private val state: State<ProductDashboardState>,
    private val onNavigateToFinancing: () -> Unit,
    private val onNavigateToService: () -> Unit,
    private val onNavigateToDelivery: () -> Unit,
    private val onNavigateToLiveStream: (String) -> Unit,
    private val onNavigateToDetail: (String, String) -> Unit,
    private val onNavigateToEdit: (String) -> Unit,
    private val onNavigateToPromote: (String) -> Unit,
    private val onNavigateToCreateOrder: (String) -> Unit,
    private val onSaveProduct: (String) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // Keying items by id lets the grid keep each card's identity and state when the list is
        // reordered. Ids must be unique within the list, or the grid throws.
        scope.items(
            items = state.value.products,
            key = { it.id }
        ) { currentProduct ->
            ProductDashboardCard(
                product = currentProduct,
                userType = state.value.userType,
                // Live products open the stream, the rest open the detail screen
                onProductClick = {
                    if (currentProduct.isLive) {
                        onNavigateToLiveStream(currentProduct.id)
                    } else {
                        onNavigateToDetail(currentProduct.id, currentProduct.sellerId)
                    }
                },
                onEditClick = { onNavigateToEdit(currentProduct.id) },
                onPromoteClick = { onNavigateToPromote(currentProduct.id) },
                onBuyNowClick = { onNavigateToCreateOrder(currentProduct.id) },
                onNavigateToFinancing = onNavigateToFinancing,
                onNavigateToService = onNavigateToService,
                onNavigateToDelivery = onNavigateToDelivery,
                onSaveProduct = { onSaveProduct(currentProduct.id) }
            )
        }
    }
}
