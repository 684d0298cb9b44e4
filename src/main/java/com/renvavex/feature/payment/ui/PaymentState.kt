package com.renvavex.feature.payment.ui

// ============= UI STATE =============
data class PaymentState(
    val status: PaymentStatus = PaymentStatus.Idle,
    val selectedPaymentMethod: String = "CHAPA",
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,

    // Payment Details
    val transactionId: String? = null,
    val amount: Double? = null,
    val totalAmount: Double? = null,
    val productTypes: Int? = null,
    val weeks: Int? = null,
    val boostDescription: String? = null,
    val serviceType: String? = null,
    val quantity: Int? = null,
    val productId: String? = null,

    // Additional fields
    val agreementId: String? = null,
    val userId: String? = null,
    val priceInfoId: String? = null,
    val promotionId: String? = null,
    val planId: String? = null,
    val description: String? = null,
    val currency: String = "ETB",
    val selectedCrypto: String? = null
)
