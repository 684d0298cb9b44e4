package com.renvavex.core.database.entities

/**
 * Entidad para almacenar la configuración del app.
 */
data class AppConfigEntity(
    val configKey: String,
    val configValue: String,
    val lastUpdated: Long = System.currentTimeMillis()
)
