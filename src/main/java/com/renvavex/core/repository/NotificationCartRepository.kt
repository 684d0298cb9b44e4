package com.renvavex.core.repository

import com.renvavex.core.domain.models.NotificationCart
import com.renvavex.core.domain.models.NotificationCartItem
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing notification purchase cart items.
 */
interface NotificationCartRepository {
    /**
     * Get the user's cart with all items.
     */
    fun getCart(userId: String): Flow<NotificationCart>

    /**
     * Add item to cart or update if already exists.
     */
    suspend fun addToCart(
        userId: String,
        item: NotificationCartItem,
    ): Result<Unit>

    /**
     * Remove item from cart.
     */
    suspend fun removeFromCart(
        userId: String,
        itemId: String,
    ): Result<Unit>

    /**
     * Update notification count and AI consultation of item in cart.
     */
    suspend fun updateItem(
        userId: String,
        itemId: String,
        notificationCount: Int,
        enableAiConsultation: Boolean,
    ): Result<Unit>

    /**
     * Clear entire cart.
     */
    suspend fun clearCart(userId: String): Result<Unit>

    /**
     * Get a specific cart item.
     */
    suspend fun getCartItem(
        userId: String,
        itemId: String,
    ): NotificationCartItem?

    /**
     * Check if product is already in cart.
     */
    suspend fun isProductInCart(
        userId: String,
        productId: String,
    ): Boolean
}
