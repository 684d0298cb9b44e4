/*
 * Loads one agreement by the ID taken from saved state and exposes it, its status string and any
 * error text as one state flow. Loading runs at construction and again on Refresh. UpdateStatus
 * writes through the repository and, on success, sets the status locally without reloading.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AgreementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AgreementStatusViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Retrieve ID from the saved state arguments
    private val agreementId: String? = savedStateHandle["agreementId"]

    /**
     * Only this private mutable flow is written; screens observe the read-only view below.
     */
    private val _uiState = MutableStateFlow(AgreementStatusUiState())
    val uiState: StateFlow<AgreementStatusUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        // A missing ID never reaches the repository, and isLoading stays false, so the screen
        // shows just the error.
        if (agreementId == null) {
            _uiState.update { it.copy(error = "No agreement ID provided") }
            return
        }

        viewModelScope.launch {
            try {
                // Clearing the error here means a Refresh retry drops the previous failure
                // message.
                _uiState.update { it.copy(isLoading = true, error = null) }
                val agreement = agreementRepository.getAgreementById(agreementId)

                // Fall back to "UNKNOWN" when the agreement or its status is missing
                val currentStatus = agreement?.status ?: "UNKNOWN"

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        agreement = agreement,
                        status = currentStatus
                    )
                }
            } catch (e: Exception) {
                // Repository exceptions become error text, while agreement and status keep their
                // previous values.
                _uiState.update { it.copy(isLoading = false, error = "Failed to load agreement: ${e.message}") }
            }
        }
    }

    fun onEvent(event: AgreementStatusEvent) {
        when (event) {
            is AgreementStatusEvent.Refresh -> loadData()
            is AgreementStatusEvent.UpdateStatus -> updateStatus(event.newStatus)
        }
    }

    private fun updateStatus(newStatus: String) {
        // Without an ID the update is skipped and no error is set.
        val id = agreementId ?: return
        viewModelScope.launch {
            // The old error is cleared here, so earlier failure text does not stay after success.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                agreementRepository.updateAgreementStatus(id, newStatus)
                // Status comes from the argument rather than a reload, so agreement still holds
                // the status as last loaded.
                _uiState.update { it.copy(isLoading = false, status = newStatus) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Status update failed: ${e.message}") }
            }
        }
    }
}
