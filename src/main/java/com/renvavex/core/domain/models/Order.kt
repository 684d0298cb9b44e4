/*
 * Holds one order as an immutable record: buyer, seller, product, pricing, address, payment,
 * delivery tracking and rating data, plus a helper that multiplies unit price by quantity.
 * Defaults give each new instance a random UUID id, "PENDING" status, "ETB" currency and both
 * timestamps from the current clock.
 */
package com.renvavex.core.domain.models

import java.util.UUID

/**
 * As a data class, equals, hashCode and copy cover every constructor field; copy keeps the old
 * updatedAt unless the caller passes a new one.
 */
data class Order(
    val id: String = UUID.randomUUID().toString(),
    val userId: String,
    val productId: String,
    val status: String = "PENDING",
    val quantity: Int,
    val unit: String = "Unit",
    val price: Double,
    val currency: String = "ETB",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deliveryAddress: String?,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val paymentMethod: String,
    val totalAmount: Double,
    val orderNumber: String,
    val sellerId: String,
    val deliveryStatus: String? = "PENDING",
    val trackingNumber: String? = null,
    val estimatedDelivery: Long? = null,
    val actualDelivery: Long? = null,
    val cancellationReason: String? = null,
    val refundStatus: String? = null,
    val notificationPurchaseId: String? = null,
    val agreementId: String? = null,
    // Logistics Integration Fields
    val delivererId: String? = null,
    val deliveryAgreementId: String? = null,
    val logisticsPaymentStatus: String? = null,
    val isProductRated: Boolean = false,
    val isDeliveryRated: Boolean = false,
    val priceIncludesDelivery: Boolean = false,
    val productName: String? = null,
    val sellerName: String? = null,
    val proofOfDeliveryImageUrl: String? = null,
    val customerSignatureStub: String? = null,
    val deliveryTimeline: List<String> = emptyList()
) {
    /**
     * Returns price times quantity, e.g. 25.0 × 4 = 100.0; it does not read totalAmount or
     * priceIncludesDelivery, so it can differ from totalAmount.
     */
    fun calculateTotal(): Double = price * quantity
}
