package com.renvavex.feature.payment.domain.models

/**
 * ESCROW pays the agreement amount itself; AGREEMENT_SERVICE_FEE is a separate fee.
 */
enum class PaymentType {
    ESCROW,              // Buyer pays into escrow
    NOTIFICATION_FEE,    // Payment for notification service
    PROMOTION_FEE,       // Payment for product promotion
    PRICE_INFO,          // Payment for price info
    SUBSCRIPTION,        // Subscription payment
    AGREEMENT_SERVICE_FEE // Service fee for an agreement
}
