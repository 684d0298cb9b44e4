/*
 * Defines a Room queue row for sync work, holding a type tag, optional JSON payload, priority and
 * retry details.
 */
package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "sync_queue")
data class SyncEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val dataJson: String?, // payload as JSON
    val priority: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val retryCount: Int = 0,
    val lastError: String? = null
)
