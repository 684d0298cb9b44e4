/*
 * Describes one immutable notification addressed to a user; the expiry, related type and purchase
 * link are optional and default to null.
 */
package com.renvavex.core.domain.models

data class Notification(
    val id: String,
    val userId: String,
    val title: String,
    val message: String,
    val isRead: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val type: NotificationType,
    val relatedId: String,
    val expiresAt: Long? = null,
    val relatedType: String? = null,
    val notificationPurchaseId: String? = null
)
