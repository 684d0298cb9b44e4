/*
 * Maps one revenue_records row keyed by string id; date is stored as a Long in the timestamp
 * column.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room can persist the metadata map only through a registered type converter.
 */
@Entity(tableName = "revenue_records")
data class RevenueEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val type: String,
    val amount: Double,
    @ColumnInfo(name = "timestamp") val date: Long,
    val taxpayerId: String? = null,
    val taxAmount: Double = 0.0,
    val isTaxReported: Boolean = false,
    val metadata: Map<String, String> = emptyMap(), // Datos adicionales
    val status: String = "completed"
)
