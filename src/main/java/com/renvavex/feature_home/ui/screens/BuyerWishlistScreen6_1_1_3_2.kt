/*
 * A remove action bound to one product: invoking it sends the wishlist view model a RemoveItem
 * event carrying that product's id.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product
import com.renvavex.feature_home.ui.viewmodels.WishlistEvent
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel

internal class BuyerWishlistScreen6_1_1_3_2(
    val viewModel: WishlistViewModel,

        val product: Product
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(WishlistEvent.RemoveItem(product.id))
    }
}
