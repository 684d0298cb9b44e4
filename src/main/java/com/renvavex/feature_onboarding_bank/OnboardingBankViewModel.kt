package com.renvavex.feature_onboarding_bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingBankViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {
    
    /**
     * All writes use update, which retries its lambda on contention so concurrent setters keep
     * each other's fields.
     */
    private val _uiState = MutableStateFlow(OnboardingBankUiState())
    val uiState: StateFlow<OnboardingBankUiState> = _uiState.asStateFlow()
    
    init {
        // Runs once per ViewModel instance, so a configuration change does not repeat it.
        loadData()
    }
    
    fun loadData() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true) }
                // Clears any earlier error, so a Refresh after a failure removes the old message.
                _uiState.update { it.copy(isLoading = false, error = null) }
            } catch (e: Exception) {
                // A null e.message is rendered by the template as the text null.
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
        // A later call replaces the stored id from an earlier one.
        _uiState.update { it.copy(isAgreementValid = true, validatedAgreement = agreementId) }
    }
    
    fun createLoanOffer(request: LoanRequest, details: LoanOfferDetails) {
    }
    
    fun subscribeToLoanSeekers() {
    }
}
