package com.renvavex.feature.payment.domain.models

/**
 * The core mappers send the literal MOBILE_BANKING, not one of these values.
 */
enum class PaymentMethod {
    TELEBIRR,  // Telebirr mobile payment
    CARD,      // Credit/Debit Card
    BANK_TRANSFER, // Bank Transfer
    WALLET     // Digital wallet
}
