/*
 * Click handler that invokes the product-management callback with a null argument.
 */
package com.renvavex.feature_home.ui.screens

internal class PostNewProductClick(
    private val onNavigateToProductManagement: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToProductManagement(null)
    }
}
