package com.renvavex.feature_checkout.domain.model

/**
 * Order — Domain model représentant une commande.
 * Construit à partir de CartItems + informations de paiement.
 */
data class Order(
    val id: String = "",
    val items: List<CartItem>,
    val totalAmount: Double,
    val paymentMethod: String
)
