/*
 * Immutable record of one supplier's offer; status defaults to "pending" and createdAt to the
 * construction time in epoch milliseconds.
 */
package com.renvavex.feature.buyer_workflow.domain.models

data class BuyerOffer(
    val id: String,
    val subscriptionId: String,
    val supplierId: String,
    val supplierName: String,
    val productType: String,
    val quantity: Int,
    val price: Double,
    val deliveryTime: String,
    val deliveryCost: Double,
    val rating: Double,
    val status: String = "pending",
    val createdAt: Long = System.currentTimeMillis()
)
