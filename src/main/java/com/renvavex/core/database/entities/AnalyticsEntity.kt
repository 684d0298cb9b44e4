package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entidad para almacenar los eventos de analytics.
 */
@Entity(tableName = "analytics_events")
data class AnalyticsEntity(
    @PrimaryKey val id: String,
    val eventName: String,
    val params: Map<String, Any>,
    val timestamp: Long,
    val userId: String
)
