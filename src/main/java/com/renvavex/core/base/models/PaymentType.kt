/*
 * Enumerates ten kinds of payment, including subscriptions, fees, promotions, escrow and bookings.
 */
package com.renvavex.core.base.models

enum class PaymentType {
    SUBSCRIPTION,
    NOTIFICATION_FEE,
    PRODUCT_PURCHASE,
    PROMOTION,
    PROMOTION_BOOST,
    AI_MATCHING_FEE,
    PRICE_INFO,
    PRICE_INFO_ACCESS,
    ESCROW,
    SERVICE_BOOKING
}
