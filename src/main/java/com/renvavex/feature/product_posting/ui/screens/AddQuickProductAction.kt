/*
 * Confirms the quick-add dialog: it passes the shared name, price and quantity text to addProduct
 * with a fixed description and category, then clears showAddDialog.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.MutableState

import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel

private class AddQuickProductAction(
    private val viewModel: ProductManagementViewModel,
    private val name: MutableState<String>,
    private val price: MutableState<String>,
    private val qty: MutableState<String>,
    private val showAddDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A blank name or price does nothing, so the dialog stays open.
        if (name.value.isNotBlank() && price.value.isNotBlank()) {
            // Unparsable text becomes zero: price "abc" gives 0.0, and quantity "2.5" gives 0.
            viewModel.addProduct(
                name = name.value,
                description = "Quick add product",
                price = price.value.toDoubleOrNull() ?: 0.0,
                quantity = qty.value.toIntOrNull() ?: 0,
                category = "General"
            )
            showAddDialog.value = false
        }
    }
}
