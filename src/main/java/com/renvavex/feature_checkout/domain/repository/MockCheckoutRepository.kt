package com.renvavex.feature_checkout.domain.repository

import com.renvavex.feature_checkout.domain.model.CartItem
import com.renvavex.feature_checkout.domain.model.Order
import kotlinx.coroutines.delay

/**
 * MockCheckoutRepository — Implémentation simulée du repository de checkout.
 *
 * Simule un délai réseau.
 */
class MockCheckoutRepository : CheckoutRepository {

    /**
     * Always returns the same two items after a 500 ms delay, regardless of any cart state.
     */
    override suspend fun getCartItems(): List<CartItem> {
        delay(500) // Simuler le chargement réseau
        return listOf(
            CartItem(
                productId = "1",
                productName = "Premium Coffee Beans",
                price = 15.99,
                quantity = 2,
                productImage = "https://picsum.photos/200"
            ),
            CartItem(
                productId = "2",
                productName = "Ethiopian Spices",
                price = 9.50,
                quantity = 1,
                productImage = "https://picsum.photos/201"
            )
        )
    }

    /**
     * Never returns a failure and ignores the order contents; the ID is "ORD-" plus epoch
     * milliseconds.
     */
    override suspend fun placeOrder(order: Order): Result<String> {
        delay(1000) // Simuler le traitement du paiement
        // Simuler une commande réussie avec un ID dérivé du timestamp courant
        val orderId = "ORD-${System.currentTimeMillis()}"
        return Result.success(orderId)
    }
}
