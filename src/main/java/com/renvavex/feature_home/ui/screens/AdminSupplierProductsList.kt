/*
 * Adds one lazy-list row per product and gives each row a status-toggle callback and a delete
 * callback. The delete callback only stores the product in shared state and leaves the actual
 * deletion to the code that reads that state.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.Product

internal class AdminSupplierProductsList(
    private val products: List<Product>,
    private val onToggleProductStatus: (String, Boolean) -> Unit,
    private val productToDelete: MutableState<Product?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so rows are identified by position in the list captured at
        // construction.
        scope.items(products.size) { index ->
            val product = products[index]
            return@items AdminProductItemCard(
                product,
                { isAvailable ->
                    return@AdminProductItemCard onToggleProductStatus(
                        product.id,
                        isAvailable
                    )
                },
                {
                    // Marks the product for the delete confirmation dialog
                    productToDelete.value = product
                }
            )
        }
    }
}
