/*
 * Defines the Room row for a supplier's priced offer against a buyer requirement.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Index values name columns, so requirementId here refers to the renamed buyerRequirementId
 * property.
 */
@Entity(
    tableName = "supplier_offers",
    indices = [
        Index(value = ["requirementId"]),
        Index(value = ["supplierId"])
    ]
)
/**
 * A new instance gets a random UUID key (column offerId), PENDING status and the current epoch
 * milliseconds unless the caller passes its own.
 */
data class SupplierOfferEntity(
    @PrimaryKey @ColumnInfo(name = "offerId") val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "requirementId") val buyerRequirementId: String,
    val supplierId: String,
    val supplierName: String,
    val offeredPrice: Double,
    val quantity: Int,
    val message: String,
    val status: String = "PENDING",
    val createdAt: Long = System.currentTimeMillis()
)
