package com.renvavex.core.database.entities

import java.util.UUID

/**
 * Omitting id gives a fresh random UUID; status starts as PENDING.
 */
data class SupplierOfferEntity(
    val id: String = UUID.randomUUID().toString(),
    val buyerRequirementId: String,
    val supplierId: String,
    val supplierName: String,
    val offeredPrice: Double,
    val quantity: Int,
    val message: String,
    val status: String = "PENDING",
    val createdAt: Long = System.currentTimeMillis()
)
