/*
 * Actions sent to SupportViewModel.onEvent: create a ticket, with an optional order id, or reload
 * the ticket list.
 */
package com.renvavex.feature_settings.ui.viewmodels

import com.renvavex.core.base.models.TicketCategory

sealed class SupportEvent {
    data class CreateTicket(
        val subject: String,
        val description: String,
        val category: TicketCategory,
        val orderId: String? = null
    ) : SupportEvent()
    object RefreshTickets : SupportEvent()
}
