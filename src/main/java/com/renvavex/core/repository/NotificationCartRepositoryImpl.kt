/*
 * Keeps every user's notification cart in memory inside one MutableStateFlow that holds a map from
 * user ID to item list. Each write goes through update, which copies the map and the user's list,
 * changes the copy and publishes it as a new value. getCart observes that flow, while getCartItem
 * and isProductInCart read its current value once. Writes report failures as Result values and do
 * not throw.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.NotificationCart
import com.renvavex.core.domain.models.NotificationCartItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory implementation of NotificationCartRepository.
 */
@Singleton
class NotificationCartRepositoryImpl
    @Inject
    constructor() : NotificationCartRepository {
        // Map values are replaced and never mutated in place, so earlier snapshots seen by
        // collectors stay unchanged.
        private val carts = MutableStateFlow<Map<String, List<NotificationCartItem>>>(emptyMap())

        // Emits again whenever any user's cart changes, not only this user's; a user with no entry
        // gets an empty item list.
        override fun getCart(userId: String): Flow<NotificationCart> =
            carts.map { cartMap ->
                NotificationCart(
                    userId = userId,
                    items = cartMap[userId] ?: emptyList(),
                )
            }

        override suspend fun addToCart(
            userId: String,
            item: NotificationCartItem,
        ): Result<Unit> {
            return try {
                if (!item.isValid()) {
                    return Result.failure(IllegalArgumentException("Invalid cart item"))
                }

                // update may run the lambda more than once when writes race, so the lambda only
                // builds fresh copies and has no other effects.
                carts.update { current ->
                    val cartMap = current.toMutableMap()
                    val userCart = cartMap[userId]?.toMutableList() ?: mutableListOf()

                    // Check if product already in cart, update if so
                    val existingIndex = userCart.indexOfFirst { it.productId == item.productId }
                    if (existingIndex >= 0) {
                        userCart[existingIndex] = item
                    } else {
                        userCart.add(item)
                    }

                    cartMap[userId] = userCart
                    cartMap
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        override suspend fun removeFromCart(
            userId: String,
            itemId: String,
        ): Result<Unit> {
            // Removing from an unknown user or an absent item still returns success, and no map
            // entry is created for a user who had none.
            return try {
                carts.update { current ->
                    val cartMap = current.toMutableMap()
                    val userCart = cartMap[userId]?.toMutableList()
                    userCart?.removeAll { it.id == itemId }
                    if (userCart != null) {
                        cartMap[userId] = userCart
                    }
                    cartMap
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        override suspend fun updateItem(
            userId: String,
            itemId: String,
            notificationCount: Int,
            enableAiConsultation: Boolean,
        ): Result<Unit> {
            return try {
                // The count is checked before any state is touched, so 0 or a negative number
                // leaves the cart unchanged.
                if (notificationCount <= 0) {
                    return Result.failure(IllegalArgumentException("Notification count must be positive"))
                }

                carts.update { current ->
                    val cartMap = current.toMutableMap()
                    val userCart = cartMap[userId]?.toMutableList()
                    val itemIndex = userCart?.indexOfFirst { it.id == itemId } ?: -1

                    // If the user or the item is not found, the map is returned unchanged and the
                    // call still reports success.
                    if (itemIndex >= 0 && userCart != null) {
                        val item = userCart[itemIndex]
                        userCart[itemIndex] =
                            item.copy(
                                notificationCount = notificationCount,
                                enableAiConsultation = enableAiConsultation,
                            )
                        cartMap[userId] = userCart
                    }
                    cartMap
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        override suspend fun clearCart(userId: String): Result<Unit> {
            return try {
                carts.update { current ->
                    val cartMap = current.toMutableMap()
                    // The user's key is kept with an empty list, and getCart emits an empty cart
                    // for it.
                    cartMap[userId] = emptyList()
                    cartMap
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        override suspend fun getCartItem(
            userId: String,
            itemId: String,
        ): NotificationCartItem? {
            // Reads a single snapshot of the current value; later changes are not observed.
            return carts.value[userId]?.find { it.id == itemId }
        }

        override suspend fun isProductInCart(
            userId: String,
            productId: String,
        ): Boolean {
            // Returns false when the user has no cart entry at all.
            return carts.value[userId]?.any { it.productId == productId } ?: false
        }
    }
