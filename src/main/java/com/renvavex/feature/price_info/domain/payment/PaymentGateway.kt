/*
 * Defines three payment gateway constants; their declaration order fixes each ordinal value.
 */
package com.renvavex.feature.price_info.domain.payment

enum class PaymentGateway {
    TELEBIRR,
    MPESA,
    CBE
}
