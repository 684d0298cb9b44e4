/*
 * Maps one promotion row in the promotions table, keyed by string id; validFrom, validTo and
 * usedCount are stored as startDate, endDate and usageCount, so raw queries must use those names.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Defaults such as PER_DAY and priority 0 apply only when built in Kotlin, not as SQL column
 * defaults.
 */
@Entity(tableName = "promotions")
data class PromotionEntity(
    @PrimaryKey val id: String,
    val code: String,
    val description: String,
    val targetProductId: String?,
    val targetProductName: String?,
    val discountType: String,
    val discountValue: Double,
    val minOrderAmount: Double?,
    val maxDiscount: Double?,
    @ColumnInfo(name = "startDate") val validFrom: Date,
    @ColumnInfo(name = "endDate") val validTo: Date,
    val isActive: Boolean,
    val usageLimit: Int?,
    @ColumnInfo(name = "usageCount") val usedCount: Int,
    val promotionType: String = "PER_DAY",
    val viewLimit: Int? = null,
    val durationDays: Int? = null,
    val createdAt: Date,
    val priority: Int = 0
)
