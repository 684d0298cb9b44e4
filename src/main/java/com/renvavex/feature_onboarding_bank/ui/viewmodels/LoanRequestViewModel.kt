/*
 * Drives the loan request screen. On creation it streams the logged-in user's agreements and keeps
 * only the eligible ones. UI events either update the selection and amount or trigger a submit.
 * All state lives in one StateFlow, and each step replaces it with a copy. Submitting parses the
 * amount, rejects values that are not positive, and maps the repository's Result to a success flag
 * or an error message.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.utils.UserSession

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoanRequestViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoanRequestUiState())
    val uiState: StateFlow<LoanRequestUiState> = _uiState.asStateFlow()

    init {
        loadEligibleAgreements()
    }

    private fun loadEligibleAgreements() {
        // With no logged-in user id, nothing loads and isLoading stays false, so the list remains
        // empty.
        val userId = UserSession.userId ?: return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // collectLatest keeps listening, so each later emission from the repository refreshes
            // the list and clears isLoading again.
            agreementRepository.getUserAgreements(userId).collectLatest { agreements ->
                // Only signed agreements for which no bank loan was requested yet
                val eligible = agreements.filter { it.status == "signed" && !it.bankLoanRequested }
                _uiState.update { it.copy(eligibleAgreements = eligible, isLoading = false) }
            }
        }
    }

    fun onEvent(event: LoanRequestEvent) {
        when (event) {
            is LoanRequestEvent.SelectAgreement -> {
                _uiState.update { it.copy(selectedAgreementId = event.agreementId) }
            }
            is LoanRequestEvent.AmountChanged -> {
                _uiState.update { it.copy(requestedAmount = event.amount) }
            }
            is LoanRequestEvent.SubmitRequest -> {
                submitLoanRequest()
            }
        }
    }

    private fun submitLoanRequest() {
        // Submitting without a selected agreement returns silently and leaves the error and
        // loading flags unchanged.
        val agreementId = uiState.value.selectedAgreementId ?: return
        // Text that does not parse, such as "abc", becomes 0.0 and then fails the check below,
        // while "1500.5" parses to 1500.5.
        val amount = uiState.value.requestedAmount.toDoubleOrNull() ?: 0.0
        
        if (amount <= 0) {
            _uiState.update { it.copy(error = "Please enter a valid loan amount") }
            return
        }

        // Clearing error here hides any earlier message while the request runs.
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val result = agreementRepository.requestLoanForAgreement(agreementId, amount)
            // On failure, error takes the exception's message; if that message is null, no error
            // text is shown.
            result.onSuccess {
                _uiState.update { it.copy(isLoading = false, isSuccess = true) }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
