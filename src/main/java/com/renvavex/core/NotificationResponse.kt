package com.renvavex.core

import java.util.Date

/**
 * A notification as the backend returns it. createdAt needs Moshi's Date adapter.
 */
data class NotificationResponse(
    val id: String,
    val userId: String,
    val title: String,
    val message: String,
    val type: String,
    val isRead: Boolean = false,
    val createdAt: Date,
    val relatedEntityType: String? = null,
    val relatedEntityId: String? = null,
    val notificationPurchaseId: String? = null
)
