/*
 * Holds four independent flags: one account link and three fee-paid states.
 */
package com.renvavex.core.domain.models

data class PaymentInfo(
    val telebirrLinked: Boolean,
    val subscriptionPaid: Boolean,
    val notificationFeePaid: Boolean,
    val priceInfoFeePaid: Boolean
)
