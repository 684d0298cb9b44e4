/*
 * Runs the bank onboarding screen by keeping one BankUiState that every change replaces with a
 * copy through updateStateFlow. On creation it fills the sector and region choices from the
 * repositories, and later emissions keep updating them. onEvent writes field edits straight into
 * the state and hands the three actions to helpers that set isLoading around their update.
 * completeOnboarding raises the session flag first and lowers it again if storing the user fails.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class BankOnboardingViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository
) : BaseViewModel<BankUiState, BankOnboardingEvent>(BankUiState()) {

    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // collectLatest rewrites availableSectors on every emission; each label is the "en"
            // name or, if absent, the id, so a sector with no English name shows its id.
            categoryRepository.getSectors().collectLatest { sectors ->
                updateStateFlow { it.copy(availableSectors = sectors.map { s -> s.names["en"] ?: s.id }) }
            }
        }
        // A second launch is needed because collecting sectors suspends until that flow ends, so
        // regions in the same coroutine could wait indefinitely.
        viewModelScope.launch {
            locationRepository.getRegions().collectLatest { regions ->
                updateStateFlow { it.copy(availableRegions = regions.map { r -> r.names["en"] ?: r.id }) }
            }
        }
    }

    /**
     * Field events copy one value into the state; the action events go to helpers that also toggle
     * isLoading.
     */
    override fun onEvent(event: BankOnboardingEvent) {
        when (event) {
            is BankOnboardingEvent.BankNameChanged -> updateStateFlow { it.copy(bankName = event.name) }
            is BankOnboardingEvent.SubscriptionTypeChanged -> updateStateFlow { it.copy(subscriptionType = event.type) }
            is BankOnboardingEvent.LoanCriteriaChanged -> updateStateFlow { it.copy(loanCriteria = event.criteria) }
            is BankOnboardingEvent.SubscribeToLoanSeekers -> subscribeToLoanSeekers()
            is BankOnboardingEvent.ValidateAgreement -> validateAgreement(event.agreementId)
            is BankOnboardingEvent.CreateLoanOffer -> createLoanOffer(event.offerDetails)
            is BankOnboardingEvent.SectorFocusChanged -> updateStateFlow { it.copy(sectorFocus = event.sector) }
            is BankOnboardingEvent.RegionalCoverageChanged -> updateStateFlow { it.copy(regionalCoverage = event.region) }
        }
    }

    /** Marks onboarding complete in the session and in the stored user, whose flag the next login reads; then [onDone] once the store succeeds. */
    fun completeOnboarding(onDone: () -> Unit) {
        // Set before the launch so the session reads true at once, even before the store finishes.
        UserSession.isOnboardingCompleted = true
        viewModelScope.launch {
            // If userId is null or no user is found, the chain yields null without throwing, so
            // onDone still runs; only an exception reverts the flag and skips onDone.
            runCatching {
                UserSession.userId?.let { userRepository.getUserById(it) }
                    ?.let { userRepository.updateUser(it.copy(onboardingCompleted = true, updatedAt = System.currentTimeMillis())) }
            }
                .onSuccess { onDone() }
                .onFailure { UserSession.isOnboardingCompleted = false }
        }
    }

    private fun subscribeToLoanSeekers() {
        // isLoading is raised synchronously, then cleared in the same later update that sets the
        // result.
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The subscription is marked active without any further check
            updateStateFlow { it.copy(isSubscribed = true, isLoading = false) }
        }
    }

    private fun validateAgreement(agreementId: String) {
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The agreement is accepted as validated without any further check
            updateStateFlow { it.copy(validatedAgreement = agreementId, isAgreementValid = true, isLoading = false) }
        }
    }

    private fun createLoanOffer(offerDetails: LoanOfferDetails) {
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            updateStateFlow { it.copy(currentLoanOffer = offerDetails, loanOfferCreated = true, isLoading = false) }
        }
    }
}
