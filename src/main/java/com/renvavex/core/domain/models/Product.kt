/*
 * Holds one marketplace listing as an immutable value: price and stock, a location split into
 * region, zone, woreda and kebele with optional coordinates, seller identity, counters, moderation
 * state and display flags. Two constructors fill the same properties. The primary one expects
 * lifecycle values such as updatedAt and isActive to be given. The secondary one takes only
 * listing input and fills the rest for a new listing. Only the primary constructor accepts
 * updatedAt, so a call that names updatedAt resolves to it, and a call without updatedAt resolves
 * to the secondary one. Every property is a read-only val, so changes are made by copying.
 */
package com.renvavex.core.domain.models

/**
 * The generated equals, hashCode and copy cover every parameter here, timestamps and counters
 * included, so two listings built from the same input a millisecond apart can compare unequal.
 * Defaults here are evaluated once, at construction: createdAt reads the clock then, and
 * initialQuantity takes the quantity given then. copy passes the current values back in, so they
 * are kept. For example, a listing created with quantity 10 and then copied with quantity 3 still
 * reports initialQuantity 10. The secondary constructor also marks each new listing unflagged with
 * moderationStatus "APPROVED", leaves rating and reviewCount null, and defaults currency to "ETB".
 */
data class Product(
    val id: String,
    val name: String,
    val description: String,
    val price: Double,
    val quantity: Int,
    val currency: String,
    val imageUrl: String?,
    val videoUrl: String? = null,
    val region: String, // Regional State
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val category: String,
    val sellerId: String,
    val sellerName: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val priceHistory: List<PriceHistoryPoint> = emptyList(),
    val qrData: String? = null,
    
    // Lifecycle & Analytics
    val updatedAt: Long,
    val isActive: Boolean,
    val rating: Double? = null,
    val reviewCount: Int? = null,
    val unit: String = "Unit",
    val classification: String = "",
    val location: String = "",
    val locationDescription: String? = null,
    val deliveryOptions: String = "",
    val viewCount: Int = 0,
    val orderCount: Int = 0,
    val agreementCount: Int = 0,
    
    // Monetization
    val notificationLimit: Int? = null,
    val notificationCount: Int = 0,
    
    // Live Commerce
    val isLive: Boolean = false,
    val streamUrl: String? = null,
    
    // Interoperability
    val hsCode: String? = null,
    val isoUnitId: String? = null,
    
    // Analytics & Auditing
    val createdAt: Long = System.currentTimeMillis(),
    val initialQuantity: Int = quantity,
    val soldOutAt: Long? = null,
    
    // Project requirements
    val requiresFinancing: Boolean = false,
    val requiresService: Boolean = false,
    val requiresDelivery: Boolean = false,
    
    // Moderation
    val isFlagged: Boolean = false,
    val moderationStatus: String = "APPROVED",
    
    // UI Context
    val showProfileDetails: Boolean = false,
    val availableAreas: List<String> = emptyList(),
    val isNegotiable: Boolean = false,
    val priceIncludesDelivery: Boolean = false
) {
    // Builds a fresh product: timestamps set to now, counters zeroed, initial quantity taken from quantity
    constructor(
        id: String,
        name: String,
        description: String,
        price: Double,
        quantity: Int,
        currency: String = "ETB",
        imageUrl: String? = null,
        videoUrl: String? = null,
        region: String,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null,
        category: String,
        sellerId: String,
        sellerName: String? = null,
        unit: String = "Unit",
        classification: String = "",
        location: String = "",
        locationDescription: String? = null,
        deliveryOptions: String = "",
        isActive: Boolean = true,
        notificationLimit: Int? = null,
        isLive: Boolean = false,
        streamUrl: String? = null,
        hsCode: String? = null,
        isoUnitId: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        priceHistory: List<PriceHistoryPoint> = emptyList(),
        qrData: String? = null,
        requiresFinancing: Boolean = false,
        requiresService: Boolean = false,
        requiresDelivery: Boolean = false,
        showProfileDetails: Boolean = false,
        availableAreas: List<String> = emptyList(),
        isNegotiable: Boolean = false,
        priceIncludesDelivery: Boolean = false
    ) : this(
        id = id,
        name = name,
        description = description,
        price = price,
        quantity = quantity,
        currency = currency,
        imageUrl = imageUrl,
        videoUrl = videoUrl,
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        category = category,
        sellerId = sellerId,
        sellerName = sellerName,
        latitude = latitude,
        longitude = longitude,
        priceHistory = priceHistory,
        qrData = qrData,
        updatedAt = System.currentTimeMillis(),
        isActive = isActive,
        rating = null,
        reviewCount = null,
        unit = unit,
        classification = classification,
        location = location,
        locationDescription = locationDescription,
        deliveryOptions = deliveryOptions,
        viewCount = 0,
        orderCount = 0,
        agreementCount = 0,
        notificationLimit = notificationLimit,
        notificationCount = 0,
        isLive = isLive,
        streamUrl = streamUrl,
        hsCode = hsCode,
        isoUnitId = isoUnitId,
        createdAt = System.currentTimeMillis(),
        initialQuantity = quantity,
        soldOutAt = null,
        requiresFinancing = requiresFinancing,
        requiresService = requiresService,
        requiresDelivery = requiresDelivery,
        isFlagged = false,
        moderationStatus = "APPROVED",
        showProfileDetails = showProfileDetails,
        availableAreas = availableAreas,
        isNegotiable = isNegotiable,
        priceIncludesDelivery = priceIncludesDelivery
    )
}
