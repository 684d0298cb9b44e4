/*
 * Converts price records between the database entity and the domain model in both directions by
 * copying fields of the same name. The list versions apply the single-record converters to each
 * element. No state is shared, so calls can come in any order.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.PriceInfoEntity
import com.renvavex.core.domain.models.PriceInfo

/**
 * Copies twenty fields by name without checks or recalculation, so price is kept as stored, not
 * derived from basePrice and taxAmount.
 */
fun PriceInfoEntity.toDomain(): PriceInfo = PriceInfo(
    id = id,
    productId = productId,
    productName = productName,
    basePrice = basePrice,
    taxAmount = taxAmount,
    price = price,
    currency = currency,
    validFrom = validFrom,
    validTo = validTo,
    location = location,
    productType = productType,
    description = description,
    isPaid = isPaid,
    downloadCount = downloadCount,
    isCurrent = isCurrent,
    rating = rating,
    producerName = producerName,
    sellerName = sellerName,
    createdAt = createdAt,
    updatedAt = updatedAt
)

fun PriceInfo.toEntity(): PriceInfoEntity = PriceInfoEntity(
    id = id,
    productId = productId,
    productName = productName,
    basePrice = basePrice,
    taxAmount = taxAmount,
    price = price,
    currency = currency,
    validFrom = validFrom,
    validTo = validTo,
    location = location,
    productType = productType,
    description = description,
    isPaid = isPaid,
    downloadCount = downloadCount,
    isCurrent = isCurrent,
    rating = rating,
    producerName = producerName,
    sellerName = sellerName,
    createdAt = createdAt,
    updatedAt = updatedAt
)

/**
 * Keeps order and size, so an empty list gives an empty list.
 */
fun List<PriceInfoEntity>.toDomain(): List<PriceInfo> = map { it.toDomain() }

fun List<PriceInfo>.toEntity(): List<PriceInfoEntity> = map { it.toEntity() }
