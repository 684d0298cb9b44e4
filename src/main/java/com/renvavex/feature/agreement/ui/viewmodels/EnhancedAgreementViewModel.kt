/*
 * Exposes the signed-in user's agreements from the repository as UI state, split into pending,
 * active and completed lists. Loading starts at construction and on Refresh, and the UI acts only
 * through onEvent. Signing as buyer or supplier calls the repository, then reloads on success or
 * sets an error.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class EnhancedAgreementViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Every change goes through update, which copies the latest value, and the UI sees only the
     * read-only view.
     */
    private val _uiState = MutableStateFlow(EnhancedAgreementUiState())
    val uiState: StateFlow<EnhancedAgreementUiState> = _uiState.asStateFlow()

    init { loadData() }

    fun loadData() {
        val userId = UserSession.userId
        // With no user id nothing is fetched; only error is set, and the lists and isLoading stay
        // as they were.
        if (userId == null) {
            _uiState.update { it.copy(error = "Not logged in") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Each emission rebuilds every list: for example, statuses PENDING, IN_PROGRESS and
            // CANCELLED give one pending, one active and none completed, while agreements keeps
            // all three. A flow failure ends loading with an error.
            agreementRepository.getUserAgreements(userId)
                .catch { e ->
                    _uiState.update { it.copy(isLoading = false, error = "Failed to load agreements: ${e.message}") }
                }
                .collect { list ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            agreements = list,
                            pending = list.filter { a -> a.status == "PENDING" },
                            active = list.filter { a -> a.status == "ACTIVE" || a.status == "IN_PROGRESS" },
                            completed = list.filter { a -> a.status == "COMPLETED" }
                        )
                    }
                }
        }
    }

    // Single entry point for UI
    fun onEvent(event: EnhancedAgreementEvent) {
        when (event) {
            EnhancedAgreementEvent.Refresh -> loadData()
            is EnhancedAgreementEvent.SignAsBuyer -> signAsBuyer(event.agreementId)
            is EnhancedAgreementEvent.SignAsSupplier -> signAsSupplier(event.agreementId)
        }
    }

    private fun signAsBuyer(agreementId: String) {
        viewModelScope.launch {
            try {
                agreementRepository.signAgreementAsBuyer(agreementId)
                // Runs only if signing did not throw, and re-fetches so the lists show the new
                // status.
                loadData()
            } catch (e: Exception) {
                // A failed sign sets only error, and the lists stay as they were.
                _uiState.update { it.copy(error = "Sign failed: ${e.message}") }
            }
        }
    }

    private fun signAsSupplier(agreementId: String) {
        viewModelScope.launch {
            try {
                agreementRepository.signAgreementAsSupplier(agreementId)
                loadData()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Sign failed: ${e.message}") }
            }
        }
    }
}
