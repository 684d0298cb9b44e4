/*
 * Groups subscription settings; productCriteria is the only nullable field, and no parameter has a
 * default.
 */
package com.renvavex.core.domain.models

data class SubscriptionPreferences(
    val subscribedCategories: List<String>,
    val notificationLimit: Int,
    val notificationDays: Int,
    val priceInfoSubscription: Boolean,
    val productCriteria: ProductCriteria?
)
