/*
 * Turns an index into the key of the product at that position, and an out-of-range index throws.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

class BuyerWishlistScreen6_1_1_ItemsDefault2(
    val key: Function1<Product, String>,

        val items: List<Product>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
