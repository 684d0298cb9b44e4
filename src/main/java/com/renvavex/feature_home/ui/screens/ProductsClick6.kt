/*
 * Takes a String, discards it, and calls onProductsClick with null.
 */
package com.renvavex.feature_home.ui.screens

private class ProductsClick6(
    private val onProductsClick: (String?) -> Unit
) : (String) -> Unit {
    override fun invoke(ignored: String) = onProductsClick(null)
}
