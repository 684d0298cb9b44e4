/*
 * Keeps a support-ticket screen's state in one StateFlow fed by the moderator repository's pending
 * reports. Construction starts one collection of that flow, and each emission replaces the tickets
 * while clearing loading and error. Resolving a ticket sets loading, then calls the repository on
 * viewModelScope.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ModeratorRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SupportTicketsViewModel @Inject constructor(
    private val moderatorRepository: ModeratorRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(SupportTicketsUiState())
    val uiState: StateFlow<SupportTicketsUiState> = _uiState.asStateFlow()

    init {
        loadTickets()
    }

    private fun loadTickets() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // Collection runs until the flow completes or viewModelScope is cancelled; a
                // thrown exception ends it, so later reports arrive only through a new collection.
                moderatorRepository.getPendingReports().collect { reports ->
                    _uiState.update { it.copy(tickets = reports, isLoading = false, error = null) }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load reports") }
            }
        }
    }

    fun resolveTicket(ticketId: String, status: String, notes: String?) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // Null notes are sent as an empty string.
                moderatorRepository.resolveReport(ticketId, status, notes ?: "")
                // Loading is cleared by the next emission of the pending reports collector
            } catch (e: Exception) {
                // With no fallback text, an exception without a message leaves error null.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
