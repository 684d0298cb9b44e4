/*
 * Describes what a subscription seeks: purpose, product type and category are required, while
 * quantity, price, delivery, payment, location and date range may be null.
 */
package com.renvavex.core.domain.models

import java.util.Date

/**
 * Omitted arguments give false for both flags, a daily cap of 10 and no schedule.
 */
data class SubscriptionDetails(
    val purpose: PurchasePurpose,
    val productType: String,
    val productCategory: String,
    val quantity: Int?,
    val priceRange: PriceRange?,
    val deliveryMethod: String?,
    val deliveryPlace: String?,
    val deliveryTime: Date?,
    val paymentMethod: String?,
    val paymentTerm: String?,
    val location: String?,
    val dateRange: DateRange?,
    val requiresBankLoan: Boolean = false,
    val allowsAgreementSharing: Boolean = false,
    val maxNotificationPerDay: Int = 10,
    val notificationSchedule: NotificationSchedule? = null
)
