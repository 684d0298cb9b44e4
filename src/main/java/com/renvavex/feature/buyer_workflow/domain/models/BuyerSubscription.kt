/*
 * Holds a buyer's subscription as an immutable value: product, quantity, location, payment and
 * notification limits.
 */
package com.renvavex.feature.buyer_workflow.domain.models

/**
 * Status defaults to active; each timestamp reads the clock separately at construction, so the two
 * may differ slightly.
 */
data class BuyerSubscription(
    val id: String,
    val userId: String,
    val productType: String,
    val quantity: Int,
    val region: String,
    val zone: String,
    val woreda: String,
    val kebele: String,
    val deliveryTime: String,
    val paymentMethod: String,
    val paymentTerms: String,
    val maxNotifications: Int,
    val buyerType: String,
    val budgetRange: String,
    val status: String = "active",
    val expiryTimestamp: Long? = null,
    val targetPrice: Double? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
