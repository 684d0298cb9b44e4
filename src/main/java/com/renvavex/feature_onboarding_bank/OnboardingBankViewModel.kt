/*
 * Keeps a bank's onboarding screen state in one StateFlow and changes it through setters, a
 * refresh event and loan-offer creation. Every change goes through update with copy, so each call
 * replaces only its own fields. createLoanOffer looks up the linked agreement, stores a pending
 * loan agreement through AgreementRepository and reports progress and failure through isLoading
 * and error.
 */
package com.renvavex.feature_onboarding_bank

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingBankViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {
    
    /**
     * Only this class writes the mutable flow; the UI collects the read-only view below.
     */
    private val _uiState = MutableStateFlow(OnboardingBankUiState())
    val uiState: StateFlow<OnboardingBankUiState> = _uiState.asStateFlow()
    
    init {
        // Runs once when the ViewModel is created; Refresh runs it again.
        loadData()
    }
    
    fun loadData() {
        viewModelScope.launch {
            try {
                // The two updates run back to back, so isLoading is true only briefly and any
                // earlier error is cleared.
                _uiState.update { it.copy(isLoading = true) }
                _uiState.update { it.copy(isLoading = false, error = null) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to load data: ${e.message}") }
            }
        }
    }
    
    fun onEvent(event: OnboardingBankEvent) {
        when (event) {
            is OnboardingBankEvent.Refresh -> loadData()
        }
    }
    
    fun updateBankName(name: String) {
        _uiState.update { it.copy(bankName = name) }
    }
    
    fun updateSubscriptionType(type: String) {
        _uiState.update { it.copy(subscriptionType = type) }
    }
    
    fun updateLoanCriteria(criteria: LoanCriteria) {
        _uiState.update { it.copy(loanCriteria = criteria) }
    }
    
    fun validateAgreement(agreementId: String) {
        // Sets the flag and stores the id as given, without any repository lookup.
        _uiState.update { it.copy(isAgreementValid = true, validatedAgreement = agreementId) }
    }
    
    /**
     * Records the offer as a pending loan agreement between the borrower of the linked agreement
     * (or the named borrower when it is not found) and this bank, so it shows among the bank's
     * pending loans until the borrower signs it.
     */
    fun createLoanOffer(request: LoanRequest, details: LoanOfferDetails) {
        viewModelScope.launch {
            // Clears an earlier error so a stale message doesn't remain during or after a
            // successful save.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // A null result is allowed: buyerId and productDetails then fall back to
                // borrowerName and purpose from the request.
                val linked = agreementRepository.getAgreementById(request.agreementId)
                // One timestamp serves as id suffix, signing time and both create and update
                // times, so two offers made in the same millisecond share an id.
                val now = System.currentTimeMillis()
                // The bank signs at once and the borrower stays unsigned; with rate 12.0, 24
                // months, 470.5 monthly and 11292.0 total the terms read "12.00% for 24 months,
                // 470.50 monthly, 11292.00 in total". supplierId is empty when the session has no
                // user.
                agreementRepository.createAgreement(
                    Agreement(
                        id = "loan_offer_$now",
                        buyerId = linked?.buyerId ?: request.borrowerName,
                        supplierId = UserSession.userId ?: "",
                        productDetails = "Loan for ${linked?.productDetails ?: request.purpose}",
                        quantity = 1,
                        unit = "loan",
                        amount = details.approvedAmount,
                        terms = "%.2f%% for %d months, %.2f monthly, %.2f in total".format(
                            details.interestRate, details.termMonths, details.monthlyPayment, details.totalRepayment
                        ),
                        type = AgreementType.LOAN_AGREEMENT,
                        deliveryDetails = "",
                        status = "pending",
                        signedByBuyer = false,
                        signedBySupplier = true,
                        signedByBuyerAt = null,
                        agreementDocumentUrl = null,
                        bankLoanRequested = false,
                        signedBySupplierAt = now,
                        telebirrHoldAmount = null,
                        serviceFee = null,
                        createdAt = now,
                        updatedAt = now
                    )
                )
                // Success only clears isLoading; error is already null from the start of the call.
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to create loan offer: ${e.message}") }
            }
        }
    }
    
    fun subscribeToLoanSeekers() {
    }
}
