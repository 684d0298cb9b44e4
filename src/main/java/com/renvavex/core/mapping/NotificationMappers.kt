/*
 * Converts notifications between database entities, domain models and network responses. The
 * notification type is stored as a string. Reading it from either source falls back to
 * PRODUCT_MATCH when the string is not a known type. A missing related id becomes an empty string
 * in the domain model. Response timestamps are read through their time property.
 */
package com.renvavex.core.mapping

import com.renvavex.core.NotificationResponse
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType

// Entity to Domain (with null safety for relatedId)
fun NotificationEntity.toDomain(): Notification {
    // A null relatedId becomes "" here, and toEntity writes that "" back, so a stored null does
    // not survive a round trip.
    return Notification(
        id = id,
        userId = userId,
        title = title,
        message = message,
        isRead = isRead,
        createdAt = createdAt,
        updatedAt = updatedAt,
        type = try { NotificationType.valueOf(type) } catch (_: Exception) { NotificationType.PRODUCT_MATCH },
        relatedId = relatedId ?: "",
        relatedType = relatedType,
        notificationPurchaseId = notificationPurchaseId
    )
}

// Domain to Entity
fun Notification.toEntity(): NotificationEntity {
    return NotificationEntity(
        id = id,
        userId = userId,
        title = title,
        message = message,
        type = type.name,
        isRead = isRead,
        createdAt = createdAt,
        updatedAt = updatedAt,
        relatedType = relatedType,
        relatedId = relatedId,
        notificationPurchaseId = notificationPurchaseId
    )
}

// Network to Domain
fun NotificationResponse.toDomain(): Notification {
    // The response has only one timestamp, so createdAt.time fills both createdAt and updatedAt.
    return Notification(
        id = id,
        userId = userId,
        title = title,
        message = message,
        isRead = isRead,
        createdAt = createdAt.time,
        updatedAt = createdAt.time,
        type = try { NotificationType.valueOf(type) } catch (_: Exception) { NotificationType.PRODUCT_MATCH },
        relatedId = relatedEntityId ?: "",
        relatedType = relatedEntityType,
        notificationPurchaseId = notificationPurchaseId
    )
}

// Network to Entity
fun NotificationResponse.toEntity(): NotificationEntity {
    return NotificationEntity(
        id = id,
        userId = userId,
        title = title,
        message = message,
        type = type, // Store as string
        isRead = isRead,
        createdAt = createdAt.time,
        updatedAt = createdAt.time,
        relatedType = relatedEntityType,
        relatedId = relatedEntityId,
        notificationPurchaseId = notificationPurchaseId
    )
}
