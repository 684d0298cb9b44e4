/*
 * Maps one buyer request for a product or service to a row of the Room table buyer_requirements.
 * Each row carries delivery place, date, quantity, price range and notification counters. Several
 * properties are stored under other column names, so queries must use the column names.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Indexes on buyerId, category, isActive and the four location columns let queries filter on those
 * fields without scanning the table.
 */
@Entity(
    tableName = "buyer_requirements",
    indices = [
        Index(value = ["buyerId"]),
        Index(value = ["category"]),
        Index(value = ["isActive"]),
        Index(value = ["region"]),
        Index(value = ["zone"]),
        Index(value = ["woreda"]),
        Index(value = ["kebele"])
    ]
)
/**
 * Defaults apply only when a value is omitted at construction: a fresh random UUID id, the current
 * time for createdAt, zero counters, and active.
 */
data class BuyerRequirementEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val buyerId: String,
    val buyerName: String?,
    @ColumnInfo(name = "title") val productName: String,
    val deliveryPlace: String,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val deliveryDescription: String? = null,
    val deliveryDate: Long,
    val quantity: Int,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val minPrice: Double?,
    val maxPrice: Double?,
    val unit: String = "Unit",
    val currency: String = "ETB",
    @ColumnInfo(name = "description") val specifications: String?,
    val category: String? = null,
    val notificationLimit: Int = 0,
    @ColumnInfo(name = "notifiedCount") val notificationCount: Int = 0,
    @ColumnInfo(name = "timestamp") val createdAt: Long = System.currentTimeMillis(),
    val isService: Boolean = false,
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false,
    val isActive: Boolean = true
)
