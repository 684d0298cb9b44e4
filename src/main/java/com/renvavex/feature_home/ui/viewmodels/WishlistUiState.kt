/*
 * Wishlist screen state: current products, a loading flag and an optional error message.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Product

data class WishlistUiState(
    val wishlistItems: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
