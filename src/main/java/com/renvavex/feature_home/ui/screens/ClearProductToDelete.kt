/*
 * Sets the shared pending-delete product back to null, cancelling the selection without deleting
 * anything.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.Product

internal class ClearProductToDelete(
    private val productToDelete: MutableState<Product?>
) : () -> Unit {
    override fun invoke() {
        productToDelete.value = null
    }
}
