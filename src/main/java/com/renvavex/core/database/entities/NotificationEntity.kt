/*
 * Room keeps each user's notifications in the notifications table. Indexes on userId and isRead
 * serve lookups by owner or read state.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entity representing a notification in the database
 */
@Entity(
    tableName = "notifications",
    indices = [
        Index(value = ["userId"]),
        Index(value = ["isRead"])
    ]
)
/**
 * Three properties map to other column names: id to notificationId, createdAt to timestamp, and
 * notificationPurchaseId to purchaseId. Raw queries must use the column names.
 */
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = "notificationId") val id: String,
    val userId: String,
    val title: String,
    val message: String,
    val type: String,
    val isRead: Boolean,
    @ColumnInfo(name = "timestamp") val createdAt: Long,
    val updatedAt: Long,
    val relatedType: String? = null,
    val relatedId: String? = null,
    @ColumnInfo(name = "purchaseId") val notificationPurchaseId: String? = null
)
