/*
 * Holds one set of product requirements as an immutable value, with only the price bounds and
 * location allowed to be null.
 */
package com.renvavex.core.domain.models

/**
 * As a data class, equals and copy cover all thirteen fields.
 */
data class ProductCriteria(
    val productName: String,
    val category: String,
    val minPrice: Double?,
    val maxPrice: Double?,
    val location: String?,
    val type: String,
    val amount: Int,
    val deliveryStatus: String,
    val deliveryPlace: String,
    val deliveryTime: String,
    val paymentMethod: String,
    val paymentTerm: String,
    val maxNotifications: Int,
)
