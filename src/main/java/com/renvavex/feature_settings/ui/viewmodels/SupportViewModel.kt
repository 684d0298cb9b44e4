/*
 * Holds the support screen's ticket list in a StateFlow and changes it in response to SupportEvent
 * values. Construction loads a fixed pair of sample tickets. RefreshTickets loads them again and
 * replaces the whole list, which drops tickets created since. CreateTicket builds a ticket from
 * the event fields and leaves isLoading untouched. Every change goes through
 * MutableStateFlow.update, so each one is an atomic copy of the previous state.
 */
package com.renvavex.feature_settings.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.base.models.SupportTicket
import com.renvavex.core.base.models.TicketCategory
import com.renvavex.core.base.models.TicketStatus

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SupportViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(SupportUiState())
    val uiState: StateFlow<SupportUiState> = _uiState.asStateFlow()

    init {
        loadMockTickets()
    }

    fun onEvent(event: SupportEvent) {
        when (event) {
            is SupportEvent.CreateTicket -> createTicket(event.subject, event.description, event.category, event.orderId)
            SupportEvent.RefreshTickets -> loadMockTickets()
        }
    }

    private fun loadMockTickets() {
        // isLoading turns true before the coroutine runs, and the launched block clears it in the
        // same update that sets tickets, so collectors never see the new list still marked as
        // loading.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val list = listOf(
                SupportTicket(
                    userId = "user1",
                    subject = "Payment Issue",
                    description = "My last transfer is still pending after 24 hours.",
                    category = TicketCategory.PAYMENT,
                    status = TicketStatus.IN_PROGRESS
                ),
                SupportTicket(
                    userId = "user1",
                    subject = "Delivery Delay",
                    description = "The item was supposed to arrive yesterday.",
                    category = TicketCategory.DELIVERY,
                    status = TicketStatus.OPEN
                )
            )
            _uiState.update { it.copy(tickets = list, isLoading = false) }
        }
    }

    private fun createTicket(subject: String, description: String, category: TicketCategory, orderId: String?) {
        val ticket = SupportTicket(
            userId = "user1",
            subject = subject,
            description = description,
            category = category,
            orderId = orderId
        )
        // The new ticket goes first, so with two tickets loaded it becomes index 0 of a three-item
        // list.
        _uiState.update { it.copy(tickets = listOf(ticket) + it.tickets) }
    }
}
