/*
 * Converts payments between the database entity and the domain model by copying all twelve fields
 * unchanged, with no status parsing or defaults.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.PaymentEntity
import com.renvavex.core.domain.models.Payment

object PaymentMappers {
    fun toDomain(entity: PaymentEntity): Payment = Payment(
        id = entity.id,
        orderId = entity.orderId,
        userId = entity.userId,
        amount = entity.amount,
        currency = entity.currency,
        status = entity.status,
        numberOfNotifications = entity.numberOfNotifications,
        numberOfPages = entity.numberOfPages,
        paymentMethod = entity.paymentMethod,
        transactionId = entity.transactionId,
        createdAt = entity.createdAt,
        completedAt = entity.completedAt
    )

    /**
     * Status is passed through as is, so it is stored with the same type it has in the domain
     * model.
     */
    fun toEntity(domain: Payment): PaymentEntity = PaymentEntity(
        id = domain.id,
        orderId = domain.orderId,
        userId = domain.userId,
        amount = domain.amount,
        currency = domain.currency,
        status = domain.status,
        numberOfNotifications = domain.numberOfNotifications,
        numberOfPages = domain.numberOfPages,
        paymentMethod = domain.paymentMethod,
        transactionId = domain.transactionId,
        createdAt = domain.createdAt,
        completedAt = domain.completedAt
    )
}
