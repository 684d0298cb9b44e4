/*
 * Enumerates four ticket states; SupportTicket starts new tickets at OPEN.
 */
package com.renvavex.core.base.models

enum class TicketStatus {
    OPEN,
    IN_PROGRESS,
    RESOLVED,
    CLOSED
}
