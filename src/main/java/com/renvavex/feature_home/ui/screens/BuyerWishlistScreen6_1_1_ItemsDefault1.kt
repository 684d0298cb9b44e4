/*
 * A content-type function that returns null for every product.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

object BuyerWishlistScreen6_1_1_ItemsDefault1 : Function1<Product, Nothing?> {
    override fun invoke(items: Product): Nothing? = null
}
