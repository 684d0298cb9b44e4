/*
 * Screen actions passed to WishlistViewModel.onEvent: add a product, remove one by id, clear
 * everything, or reload.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Product

sealed class WishlistEvent {
    data class AddItem(val product: Product) : WishlistEvent()
    data class RemoveItem(val productId: String) : WishlistEvent()
    object ClearWishlist : WishlistEvent()
    object Refresh : WishlistEvent()
}
