package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entidad para almacenar la configuración del app.
 */
@Entity(tableName = "app_configs")
data class AppConfigEntity(
    @PrimaryKey val configKey: String,
    val configValue: String,
    val lastUpdated: Long = System.currentTimeMillis()
)
