package com.renvavex.feature_checkout.domain.model

/**
 * One line of the cart: a product, its unit price and how many.
 */
data class CartItem(
    val productId: String,
    val productName: String,
    val price: Double,
    val quantity: Int,
    val productImage: String? = null
)
