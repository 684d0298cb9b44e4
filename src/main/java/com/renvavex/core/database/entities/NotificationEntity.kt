package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a notification in the database
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val title: String,
    val message: String,
    val type: String,
    val isRead: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val relatedType: String? = null,
    val relatedId: String? = null,
    val notificationPurchaseId: String? = null
)
