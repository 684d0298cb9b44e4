/*
 * Holds one offered service as an immutable value, combining provider details, price, a nested
 * location, rating figures and notification counters.
 */
package com.renvavex.core.domain.models

import java.util.UUID

/**
 * Defaults are evaluated on each construction, so each new instance gets a fresh random id and the
 * current time, while copy() keeps both unless they are passed in.
 */
data class Service(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String,
    val providerId: String,
    val providerName: String?,
    val category: String,
    val price: Double,
    val currency: String = "ETB",
    val imageUrl: String? = null,
    val location: String = "",
    val region: String,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val availability: String = "",
    val portfolioUrls: List<String> = emptyList(),
    val serviceType: String = "Professional",
    val rating: Double? = null,
    val reviewCount: Int? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val isActive: Boolean = true,
    val notificationLimit: Int? = null,
    val notificationCount: Int = 0
)
