/*
 * A click callback bound to one product: invoking it passes that product's id to onProductClick.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

internal class BuyerWishlistScreen6_1_1_3_1(
    val onProductClick: (String) -> Unit,

        val product: Product
) : Function0<Unit> {
    override fun invoke() {
        onProductClick(product.id)
    }
}
