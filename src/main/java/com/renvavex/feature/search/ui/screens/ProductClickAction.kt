/*
 * A click handler bound to one product; calling it passes that product's id to onProductClick.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.Product

internal class ProductClickAction(
    private val onProductClick: (String) -> Unit,
    private val product: Product,
) : () -> Unit {
    override operator fun invoke() = onProductClick(product.id)
}
