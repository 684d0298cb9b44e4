/*
 * Converts notification purchases between the database entity and the domain model. The entity
 * keeps only the product name and category from the criteria. Loading rebuilds a ProductCriteria
 * from those two values, the notification count and fixed values for the rest. Any other criteria
 * held in the domain is therefore lost once saved. Purchase status is stored by its enum name.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.NotificationPurchaseEntity
import com.renvavex.core.domain.models.NotificationPurchase
import com.renvavex.core.domain.models.ProductCriteria
import com.renvavex.core.domain.models.PurchaseStatus

// Entity to Domain
fun NotificationPurchaseEntity.toDomain(): NotificationPurchase {
    return NotificationPurchase(
        id = id,
        buyerId = buyerId,
        productCriteria = ProductCriteria(
            productName = productName,
            category = category,
            null,
            null,
            null,
            "PRODUCT",
            1,
            "PENDING",
            "",
            "",
            "TELEBIRR",
            "ON_DELIVERY",
            numberOfNotifications
        ),
        numberOfNotifications = numberOfNotifications,
        amountPaid = amountPaid,
        expectedAmount = expectedAmount,
        notificationsReceived = notificationsReceived,
        notificationsRemaining = notificationsRemaining,
        purchaseDate = purchaseDate,
        status,
        status = try {
            // Parses the stored status name back into the enum.
            PurchaseStatus.valueOf(status)
        } catch (_: Exception) {
            // An unrecognised status string loads as ACTIVE rather than failing.
            PurchaseStatus.ACTIVE
        }
    )
}

// Domain to Entity
fun NotificationPurchase.toEntity(): NotificationPurchaseEntity {
    return NotificationPurchaseEntity(
        id = id,
        buyerId = buyerId,
        productName = productCriteria.productName,
        category = productCriteria.category,
        numberOfNotifications = numberOfNotifications,
        amountPaid = amountPaid,
        expectedAmount = expectedAmount,
        notificationsReceived = notificationsReceived,
        notificationsRemaining = notificationsRemaining,
        purchaseDate = purchaseDate,
        status = status.name
    )
}
