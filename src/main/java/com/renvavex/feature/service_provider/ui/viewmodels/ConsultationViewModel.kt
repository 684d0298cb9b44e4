/*
 * Holds the state of a consultation screen in one ConsultationUiState that the UI observes through
 * uiState. updateQuery stores the typed text. startConsultation sends that text and the current
 * user's id to the consultation repository, then stores either the result or an error message.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ConsultationRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConsultationViewModel @Inject constructor(
    private val consultationRepository: ConsultationRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ConsultationUiState())
    val uiState: StateFlow<ConsultationUiState> = _uiState.asStateFlow()

    fun updateQuery(newQuery: String) {
        _uiState.update { it.copy(query = newQuery) }
    }

    fun startConsultation() {
        val userQuery = _uiState.value.query
        // A blank query such as "  " returns before any coroutine starts, so the state is left
        // unchanged.
        if (userQuery.isBlank()) return

        viewModelScope.launch {
            // Clearing result and error here keeps the previous run's outcome from showing while
            // the new one loads.
            _uiState.update { it.copy(isLoading = true, result = null, error = null) }
            try {
                val currentUser = userRepository.getCurrentUser()
                // If there is no current user, the consultation still runs, under a fixed
                // placeholder id.
                val userId = currentUser?.id ?: "unknown_user"

                val consultationResult = consultationRepository.runConsultation(userId, userQuery)
                _uiState.update { it.copy(isLoading = false, result = consultationResult) }
            } catch (e: Exception) {
                // Any exception ends loading, and an exception without a message falls back to a
                // generic text.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "An error occurred") }
            }
        }
    }
}
