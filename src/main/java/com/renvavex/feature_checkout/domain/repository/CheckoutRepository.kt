package com.renvavex.feature_checkout.domain.repository

import com.renvavex.feature_checkout.domain.model.CartItem
import com.renvavex.feature_checkout.domain.model.Order

/**
 * CheckoutRepository — Interface du repository de checkout.
 *
 * Les méthodes sont `suspend` pour les appels async.
 */
interface CheckoutRepository {

    /**
     * Passe une commande.
     *
     * @return Result avec l'ID de commande en cas de succès
     */
    suspend fun placeOrder(order: Order): Result<String>

    /**
     * Récupère les articles actuels du panier pour le récapitulatif.
     */
    suspend fun getCartItems(): List<CartItem>
}
