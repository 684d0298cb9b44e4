/*
 * Carries a supplier's offer of price, quantity, delivery time, message and status; only
 * averageRating is optional, defaulting to null.
 */
package com.renvavex.core.domain.models

data class SupplierResponse(
    val offeredPrice: Double,
    val availableQuantity: Int,
    val deliveryTime: String,
    val message: String,
    val status: ResponseStatus,
    val averageRating: Double? = null
)
