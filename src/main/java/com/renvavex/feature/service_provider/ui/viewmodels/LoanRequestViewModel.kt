/*
 * Collects a loan request in one LoanRequestUiState, from field updates or from setAgreementId
 * prefilling an agreement. submitLoanRequest validates the form, builds a PENDING FinancingRequest
 * for the current user and passes it to the financing repository. It reports loading, success or
 * an error through uiState.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.FinancingRequest
import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoanRequestViewModel @Inject constructor(
    private val financingRepository: FinancingRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoanRequestUiState())
    val uiState: StateFlow<LoanRequestUiState> = _uiState.asStateFlow()

    fun updateAmount(amount: Double) {
        _uiState.update { it.copy(amount = amount) }
    }

    fun updatePurpose(purpose: String) {
        _uiState.update { it.copy(purpose = purpose) }
    }

    fun updateDuration(months: Int) {
        _uiState.update { it.copy(durationMonths = months) }
    }

    /**
     * Overwrites any amount and purpose already typed. An id of "abcdef123456" gives the purpose
     * "Financing for agreement abcdef12", and a null id leaves a trailing space.
     */
    fun setAgreementId(agreementId: String?, requiredAmount: Double) {
        _uiState.update {
            it.copy(
                agreementId = agreementId,
                amount = requiredAmount,
                purpose = "Financing for agreement ${agreementId?.take(8) ?: ""}"
            )
        }
    }

    fun submitLoanRequest() {
        val amount = _uiState.value.amount
        val purpose = _uiState.value.purpose

        // A zero or negative amount, or a blank purpose, sets the error synchronously and never
        // sets isLoading.
        if (amount <= 0 || purpose.isBlank()) {
            _uiState.update { it.copy(error = "Amount and purpose cannot be empty") }
            return
        }

        viewModelScope.launch {
            // Resetting isSubmitted stops a repeated submission from showing as done while it
            // runs.
            _uiState.update { it.copy(isLoading = true, error = null, isSubmitted = false) }
            try {
                // A missing user is thrown as an exception, so its message becomes the error in
                // the catch below.
                val currentUser = userRepository.getCurrentUser() ?: throw Exception("User not logged in")

                // The id is "LN-" plus the first 8 characters of a random UUID in upper case, e.g.
                // "LN-3F2A9C1B".
                val requestId = "LN-" + UUID.randomUUID().toString().take(8).uppercase()
                
                // Amount and purpose were read before launch, but the agreement, duration and
                // collateral come from the state at this moment.
                val financingRequest = FinancingRequest(
                    id = requestId,
                    borrowerId = currentUser.id,
                    borrowerName = currentUser.name,
                    requirementId = _uiState.value.agreementId,
                    amountRequested = amount,
                    purpose = purpose,
                    durationMonths = _uiState.value.durationMonths,
                    collateralDetails = _uiState.value.collateralDetails,
                    status = FinancingStatus.PENDING,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )

                financingRepository.submitFinancingRequest(financingRequest)
                _uiState.update { it.copy(isLoading = false, isSubmitted = true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to submit loan request") }
            }
        }
    }
}
