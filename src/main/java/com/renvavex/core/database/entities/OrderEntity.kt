package com.renvavex.core.database.entities

/**
 * Equality and hashCode cover every property, so two copies with the same id differ once updatedAt
 * or any status changes. Only region through kebele and the fields after sellerName have defaults;
 * every other field, nullable ones included, must be passed.
 */
data class OrderEntity(
    val id: String,
    val userId: String,
    val productId: String,
    val status: String,
    val quantity: Int,
    val unit: String,
    val price: Double,
    val currency: String,
    val createdAt: Long,
    val updatedAt: Long,
    val deliveryAddress: String?,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val paymentMethod: String,
    val totalAmount: Double,
    val orderNumber: String,
    val sellerId: String,
    val deliveryStatus: String?,
    val trackingNumber: String?,
    val estimatedDelivery: Long?,
    val actualDelivery: Long?,
    val cancellationReason: String?,
    val refundStatus: String?,
    val productName: String,
    val sellerName: String,
    val delivererId: String? = null,
    val deliveryAgreementId: String? = null,
    val logisticsPaymentStatus: String? = null,
    val isProductRated: Boolean = false,
    val isDeliveryRated: Boolean = false,
    val agreementId: String? = null,
    val notificationPurchaseId: String? = null,
    val proofOfDeliveryImageUrl: String? = null,
    val customerSignatureStub: String? = null,
    val priceIncludesDelivery: Boolean = false
)
