package com.renvavex.core.mapping

import com.renvavex.core.database.entities.BuyerRequirementEntity
import com.renvavex.core.domain.models.BuyerRequirement

/**
 * Builds the stored row; notificationCount and isActive are copied unchanged, not recomputed here.
 */
fun BuyerRequirement.toEntity(): BuyerRequirementEntity = BuyerRequirementEntity(
    id = id,
    buyerId = buyerId,
    buyerName = buyerName,
    productName = productName,
    deliveryPlace = deliveryPlace,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    deliveryDescription = deliveryDescription,
    deliveryDate = deliveryDate,
    quantity = quantity,
    latitude = latitude,
    longitude = longitude,
    minPrice = minPrice,
    maxPrice = maxPrice,
    unit = unit,
    specifications = specifications,
    category = category,
    notificationLimit = notificationLimit,
    notificationCount = notificationCount,
    createdAt = createdAt,
    isService = isService,
    preferNegotiable = preferNegotiable,
    preferDeliveryIncluded = preferDeliveryIncluded,
    isActive = isActive
)

/**
 * Reverse of toEntity; nothing is checked on load, so stored values reach the domain exactly as
 * saved.
 */
fun BuyerRequirementEntity.toDomain(): BuyerRequirement = BuyerRequirement(
    id = id,
    buyerId = buyerId,
    buyerName = buyerName,
    productName = productName,
    deliveryPlace = deliveryPlace,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    deliveryDescription = deliveryDescription,
    deliveryDate = deliveryDate,
    quantity = quantity,
    latitude = latitude,
    longitude = longitude,
    minPrice = minPrice,
    maxPrice = maxPrice,
    unit = unit,
    specifications = specifications,
    category = category,
    notificationLimit = notificationLimit,
    notificationCount = notificationCount,
    createdAt = createdAt,
    isService = isService,
    preferNegotiable = preferNegotiable,
    preferDeliveryIncluded = preferDeliveryIncluded,
    isActive = isActive
)
