/*
 * Models a user's support ticket, optionally linked to an order.
 */
package com.renvavex.core.base.models

import java.util.UUID

/**
 * Defaults give a random UUID id, OPEN status and current-time timestamps.
 */
data class SupportTicket(
    val id: String = UUID.randomUUID().toString(),
    val userId: String,
    val orderId: String? = null,
    val subject: String,
    val description: String,
    val category: TicketCategory,
    val status: TicketStatus = TicketStatus.OPEN,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
