/*
 * Deletes the selected product by its id, then clears the shared pending-delete state.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.Product

internal class DeleteProductAndClose(
    private val onDeleteProduct: (String) -> Unit,
    private val product: Product,
    private val productToDelete: MutableState<Product?>
) : () -> Unit {
    override fun invoke() {
        // The state is cleared only after this call, so the product stays selected if it throws.
        onDeleteProduct(product.id)
        productToDelete.value = null
    }
}
