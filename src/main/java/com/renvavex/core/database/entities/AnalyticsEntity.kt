package com.renvavex.core.database.entities

/**
 * Entidad para almacenar los eventos de analytics.
 */
data class AnalyticsEntity(
    val id: String,
    val eventName: String,
    val params: Map<String, Any>,
    val timestamp: Long,
    val userId: String
)
