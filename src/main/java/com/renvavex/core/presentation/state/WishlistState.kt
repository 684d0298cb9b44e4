/*
 * Same loading, error and success shape, defaulting to the idle, error-free state.
 */
package com.renvavex.core.presentation.state

data class WishlistState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
