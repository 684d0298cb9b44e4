/*
 * Keeps the loan application screen state in one StateFlow and changes it only by copying it
 * through update. On creation it starts collecting the signed-in user's agreements. Later user
 * edits rewrite fields one at a time. submit marks each selected agreement as loan-requested, then
 * sets requirePayment or isSuccess, and paymentRedirected clears requirePayment afterwards.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoanApplicationViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Only this class writes the state, so collectors of uiState always see whole copied
     * snapshots.
     */
    private val _uiState = MutableStateFlow(LoanApplicationUiState())
    val uiState = _uiState.asStateFlow()

    init { loadAgreements() }

    private fun loadAgreements() {
        // Without a user id nothing is loaded, and userAgreements keeps its initial value.
        val customerId = UserSession.userId ?: return
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so each list the repository emits
            // replaces userAgreements.
            agreementRepository.getUserAgreements(customerId).collect { list ->
                _uiState.update { it.copy(userAgreements = list) }
            }
        }
    }

    fun toggleAgreement(id: String) {
        _uiState.update { state ->
            val current = state.selectedAgreements.toMutableList()
            // Works on a copy, so the old state stays unchanged; selecting a then b gives [a, b],
            // and toggling a again leaves [b].
            if (current.contains(id)) current.remove(id) else current.add(id)
            state.copy(selectedAgreements = current)
        }
    }

    fun updateAmount(amount: Double) = _uiState.update { it.copy(requestedAmount = amount) }
    fun updateDescription(desc: String) = _uiState.update { it.copy(description = desc) }
    fun updateNotificationLimit(limit: Int) = _uiState.update { it.copy(notificationLimit = limit) }

    fun submit() {
        // Rejects the request before any repository write or isLoading change.
        if (_uiState.value.selectedAgreements.isEmpty()) {
            _uiState.update { it.copy(error = "Please select at least one agreement as collateral") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // Writes run one after another; if one throws, the catch ends the loop and later
                // agreements are not written.
                _uiState.value.selectedAgreements.forEach { agId ->
                    agreementRepository.updateAgreementLoanRequested(agId, true)
                }

                // A set notification limit sends the user to payment instead of finishing directly
                if (_uiState.value.notificationLimit > 0) {
                    // Any positive limit, such as 1, takes the payment branch, while zero or a
                    // negative value finishes with isSuccess.
                    _uiState.update { it.copy(isLoading = false, requirePayment = true) }
                } else {
                    _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                }
            } catch (e: Exception) {
                // error can be null when the exception carries no message.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun paymentRedirected() = _uiState.update { it.copy(requirePayment = false) }
}
