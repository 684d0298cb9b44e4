/*
 * Returns contentType for the product at an index, and the Nothing? type means the result is
 * always null.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

class BuyerWishlistScreen6_1_1_ItemsDefault3(
    val contentType: Function1<Product, Nothing?>,

        val items: List<Product>
) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? = contentType(items[index])
}
