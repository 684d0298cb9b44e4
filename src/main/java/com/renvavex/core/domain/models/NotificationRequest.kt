/*
 * Carries one notification for a user; type is a plain string.
 */
package com.renvavex.core.domain.models

data class NotificationRequest(
    val userId: String,
    val title: String,
    val message: String,
    val type: String,
    val relatedType: String? = null,
    val relatedId: String? = null
)
