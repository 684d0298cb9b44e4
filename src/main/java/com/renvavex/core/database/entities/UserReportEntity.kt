/*
 * Room row for a user report that names its target by type and id; the id, creation time and
 * PENDING status are filled in by default.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * timestamp and moderatorNotes are stored as created_at and resolution_notes, so raw queries must
 * use those column names.
 */
@Entity(tableName = "user_reports")
data class UserReportEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val reporterId: String,
    val targetType: String,
    val targetId: String,
    val reason: String,
    val description: String?,
    @ColumnInfo(name = "created_at") val timestamp: Long = System.currentTimeMillis(),
    val status: String = "PENDING",
    @ColumnInfo(name = "resolution_notes") val moderatorNotes: String? = null
)
