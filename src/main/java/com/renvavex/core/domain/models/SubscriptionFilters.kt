/*
 * Holds optional filter criteria for a subscription: list fields default to empty, numeric bounds
 * and dates default to null, and both preference flags default to false.
 */
package com.renvavex.core.domain.models

import java.util.Date

/**
 * Every parameter has a default, so SubscriptionFilters() with no arguments is valid and callers
 * set only the criteria they need by name.
 */
data class SubscriptionFilters(
    val categories: List<String> = emptyList(),
    val locations: List<String> = emptyList(),
    val priceMin: Double? = null,
    val priceMax: Double? = null,
    val quantityMin: Int? = null,
    val quantityMax: Int? = null,
    val deliveryMethods: List<String> = emptyList(),
    val paymentMethods: List<String> = emptyList(),
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false,
    val productStatus: List<String> = emptyList()
)
