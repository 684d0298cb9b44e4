/*
 * Adapts onProductsClick to a no-argument callback that always passes null.
 */
package com.renvavex.feature_home.ui.screens

private class ProductsClick7(
    private val onProductsClick: (String?) -> Unit
) : () -> Unit {
    override fun invoke() = onProductsClick(null)
}
