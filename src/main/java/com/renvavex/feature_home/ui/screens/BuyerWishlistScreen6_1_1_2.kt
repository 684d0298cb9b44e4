/*
 * Maps a product to its id string, for use as a key.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

internal object BuyerWishlistScreen6_1_1_2 : Function1<Product, String> {
    override fun invoke(item: Product): String = item.id
}
