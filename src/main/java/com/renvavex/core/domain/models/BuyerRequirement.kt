/*
 * Holds a buyer's request for a product or service as one immutable value: the wanted item and
 * quantity, an optional price range, delivery place and date with optional address parts and
 * coordinates, and notification counters.
 */
package com.renvavex.core.domain.models

import java.util.UUID

/**
 * Each instance built without an id gets a fresh random UUID string, and createdAt gets the
 * current time in epoch milliseconds; copy() keeps both unless they are passed again.
 */
data class BuyerRequirement(
    val id: String = UUID.randomUUID().toString(),
    val buyerId: String,
    val buyerName: String?,
    val productName: String,
    val deliveryPlace: String,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val deliveryDescription: String? = null,
    val deliveryDate: Long,
    val quantity: Int,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val minPrice: Double?,
    val maxPrice: Double?,
    val unit: String = "Unit",
    val specifications: String?,
    val category: String? = null,
    val notificationLimit: Int = 0,
    val notificationCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(), // Origin/Birth timestamp
    val isService: Boolean = false,
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false,
    val isActive: Boolean = true
)
