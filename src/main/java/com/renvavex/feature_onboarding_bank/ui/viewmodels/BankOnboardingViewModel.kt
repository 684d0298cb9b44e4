package com.renvavex.feature_onboarding_bank.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Every field starts empty or false, so sectors and regions stay empty until the repositories
 * first emit.
 */
data class BankUiState(
    val bankName: String = "",
    val subscriptionType: String = "",
    val isBasicSubscription: Boolean = false,
    val loanCriteria: String = "",
    val agreementId: String = "",
    val isAgreementValidated: Boolean = false,
    val loanOfferDetails: LoanOfferDetails? = null,
    val isLoanOfferCreated: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedSector: String = "",
    val selectedRegion: String = "",
    val sectors: List<String> = emptyList(),
    val regions: List<String> = emptyList()
)

data class LoanOfferDetails(
    val preselectedCriteria: String,
    val downPaymentPercentage: Float,
    val minAmount: Double,
    val maxAmount: Double
)

sealed class BankOnboardingEvent {
    data class BankNameChanged(val name: String) : BankOnboardingEvent()
    data class SubscriptionTypeChanged(val type: String) : BankOnboardingEvent()
    data class LoanCriteriaChanged(val criteria: String) : BankOnboardingEvent()
    data object SubscribeToLoanSeekers : BankOnboardingEvent()
    data class ValidateAgreement(val agreementId: String) : BankOnboardingEvent()
    data class CreateLoanOffer(val offerDetails: LoanOfferDetails) : BankOnboardingEvent()
    data class SectorFocusChanged(val sector: String) : BankOnboardingEvent()
    data class RegionalCoverageChanged(val region: String) : BankOnboardingEvent()
}

@HiltViewModel
class BankOnboardingViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel<BankUiState, BankOnboardingEvent>(BankUiState()) {

    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Each emission replaces the whole list; an item with no "en" name shows its id
            // instead, so the list never drops items.
            categoryRepository.getSectors().collectLatest { sectors ->
                updateState { it.copy(sectors = sectors.map { s -> s.names["en"] ?: s.id }) }
            }
        }
        // Sectors and regions are collected in separate coroutines because collectLatest suspends
        // until its flow completes, so a single coroutine would never reach the region flow while
        // sectors keep emitting.
        viewModelScope.launch {
            locationRepository.getRegions().collectLatest { regions ->
                updateState { it.copy(regions = regions.map { r -> r.names["en"] ?: r.id }) }
            }
        }
    }

    /**
     * Text and selection events overwrite their field with the value as given, with no trimming or
     * validation.
     */
    override fun onEvent(event: BankOnboardingEvent) {
        when (event) {
            is BankOnboardingEvent.BankNameChanged -> updateState { it.copy(bankName = event.name) }
            is BankOnboardingEvent.SubscriptionTypeChanged -> updateState { it.copy(subscriptionType = event.type) }
            is BankOnboardingEvent.LoanCriteriaChanged -> updateState { it.copy(loanCriteria = event.criteria) }
            is BankOnboardingEvent.SubscribeToLoanSeekers -> subscribeToLoanSeekers()
            is BankOnboardingEvent.ValidateAgreement -> validateAgreement(event.agreementId)
            is BankOnboardingEvent.CreateLoanOffer -> createLoanOffer(event.offerDetails)
            is BankOnboardingEvent.SectorFocusChanged -> updateState { it.copy(selectedSector = event.sector) }
            is BankOnboardingEvent.RegionalCoverageChanged -> updateState { it.copy(selectedRegion = event.region) }
        }
    }

    private fun subscribeToLoanSeekers() {
        // isLoading is raised before the coroutine starts so the UI sees it at once; the coroutine
        // clears it in the same update that records the result.
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The subscription is marked active without any further check
            updateState { it.copy(isBasicSubscription = true, isLoading = false) }
        }
    }

    private fun validateAgreement(agreementId: String) {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The agreement is accepted as validated without any further check
            updateState { it.copy(agreementId = agreementId, isAgreementValidated = true, isLoading = false) }
        }
    }

    private fun createLoanOffer(offerDetails: LoanOfferDetails) {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The offer is stored exactly as passed, and the created flag is set in the same
            // update as the details.
            updateState { it.copy(loanOfferDetails = offerDetails, isLoanOfferCreated = true, isLoading = false) }
        }
    }
}
