/*
 * Fills a lazy list with one inventory card per product and turns each card's button presses into
 * view-model events or a navigation call. Pause and delete both send a status change for the
 * product's id, with PAUSED or DELETED respectively, while the AI button sends a consult event.
 * Boost skips the view model and calls the navigation callback with a fixed payment type and the
 * product id.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductStatus
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel

private class ProductInventoryListContent(
    private val products: List<Product>,
    private val viewModel: ProductManagementViewModel,
    private val onNavigateToPayment: (String, String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each card's callbacks capture that card's own product, so a click acts on the product that
     * was at that index when the card was composed.
     */
    override fun invoke(scope: LazyListScope) {
        // With a null key, Compose keys items by position, so if products are reordered,
        // remembered state follows the index rather than the product.
        scope.items(
            count = products.size,
            key = null,
            // Items share a single, unspecified content type
            contentType = { _: Int -> null },
            itemContent = { index: Int ->
                val product = products[index]
                InventoryItemCard(
                    product = product,
                    onPauseClick = {
                        viewModel.onEvent(
                            ProductManagementEvent.StatusChanged(
                                id = product.id,
                                status = ProductStatus.PAUSED
                            )
                        )
                    },
                    onDeleteClick = {
                        viewModel.onEvent(
                            ProductManagementEvent.StatusChanged(
                                id = product.id,
                                status = ProductStatus.DELETED
                            )
                        )
                    },
                    onConsultAiClick = {
                        viewModel.onEvent(ProductManagementEvent.ConsultAI(product.id))
                    },
                    onBoostClick = {
                        onNavigateToPayment("MARKET_PRICE", product.id)
                    }
                )
            }
        )
    }
}
