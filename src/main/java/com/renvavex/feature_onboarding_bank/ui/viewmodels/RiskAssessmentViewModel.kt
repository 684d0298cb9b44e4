/*
 * Builds the risk assessment screen state by joining financing requests with their agreements and
 * borrowers, and turns reviewer events into repository updates. Loading starts once from init:
 * three repository streams are combined, each request is scored by calculateRiskProfile, and each
 * emission replaces uiState. onEvent finds linked agreements in the current uiState, so approval
 * or decline reaches an agreement only after its profile has loaded.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.FinancingRequest
import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.utils.CommercialTaxEngine
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RiskAssessmentViewModel @Inject constructor(
    private val financingRepository: FinancingRepository,
    private val agreementRepository: AgreementRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the collector replaces it whole, while loading and error
     * changes copy the rest.
     */
    private val _uiState = MutableStateFlow(RiskAssessmentUiState())
    val uiState: StateFlow<RiskAssessmentUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // combine waits until all three streams have emitted once, then rebuilds every
                // profile whenever any of them emits again.
                combine(
                    financingRepository.getFinancingRequests(),
                    agreementRepository.getAllAgreements(),
                    userRepository.observeUsers()
                ) { requests, agreements, users ->
                    val profiles = requests.map { request ->
                        val agreement = agreements.find { it.id == request.requirementId }
                        // Agreement and buyer are null when no id matches; calculateRiskProfile
                        // handles each null case.
                        val buyer = users.find { it.id == request.borrowerId }
                        calculateRiskProfile(request, agreement, buyer)
                    }
                    RiskAssessmentUiState(riskProfiles = profiles, isLoading = false, error = null)
                }.collect { newState ->
                    _uiState.value = newState
                }
            } catch (e: Exception) {
                // A failure ends collection, and loadData runs only from init; earlier profiles
                // stay in the state beside the error.
                _uiState.update { it.copy(error = e.message ?: "Failed to perform risk assessment", isLoading = false) }
            }
        }
    }

    private fun calculateRiskProfile(
        request: FinancingRequest,
        agreement: Agreement?,
        buyer: User?
    ): RiskAnalysisProfile {
        // Balance is checked against the agreement amount when one is linked, else the requested
        // amount. Example: linked, balance 8,000, agreement 10,000 gives PARTIALLY_COVERED.
        val coverageType = when {
            buyer == null -> EscrowCoverageType.UNLINKED
            buyer.telebirrLinked && buyer.telebirrBalance >= (agreement?.amount ?: request.amountRequested) -> EscrowCoverageType.FULLY_COVERED
            buyer.telebirrLinked -> EscrowCoverageType.PARTIALLY_COVERED
            else -> EscrowCoverageType.UNLINKED
        }

        // True only with a linked agreement of at least 10,000 and a positive withholding amount;
        // an amount of 9,999 gives false.
        val isAutoWithholding = agreement?.let {
            it.amount >= 10000.0 && it.withholdingAmount > 0.0
        } ?: false

        // The fee uses the requested amount even when a linked agreement has a different amount.
        val loanReferralFee = CommercialTaxEngine.calculateLoanReferralFee(request.amountRequested)

        // LOW is tested first; a fully covered 600,000 request fails LOW and is not HIGH, so it is
        // MEDIUM.
        val riskRating = when {
            coverageType == EscrowCoverageType.FULLY_COVERED && request.amountRequested < 500000.0 -> RiskRatingLevel.LOW
            // Any unlinked buyer, or any amount above 1,000,000, is HIGH whatever the coverage.
            coverageType == EscrowCoverageType.UNLINKED || request.amountRequested > 1_000_000.0 -> RiskRatingLevel.HIGH
            else -> RiskRatingLevel.MEDIUM
        }

        return RiskAnalysisProfile(
            request = request,
            linkedAgreement = agreement,
            escrowCoverageStatus = coverageType,
            withholdingSecured = isAutoWithholding,
            platformReferralFee = loanReferralFee,
            riskRating = riskRating
        )
    }

    /**
     * Each event runs in its own coroutine, so the repository calls of two quick events may
     * interleave.
     */
    fun onEvent(event: RiskAssessmentEvent) {
        viewModelScope.launch {
            when (event) {
                is RiskAssessmentEvent.ProposeRate -> {
                    financingRepository.proposeInterestRate(event.requestId, event.rate)
                }
                is RiskAssessmentEvent.ApproveRequest -> {
                    financingRepository.updateFinancingRequestStatus(event.requestId, FinancingStatus.APPROVED)
                    // Also update the agreement loanRequested status to true and status to 'approved'
                    val requestProfile = _uiState.value.riskProfiles.find { it.request.id == event.requestId }
                    if (requestProfile?.linkedAgreement != null) {
                        agreementRepository.updateAgreementLoanRequested(requestProfile.linkedAgreement.id, true)
                        agreementRepository.updateAgreementStatus(requestProfile.linkedAgreement.id, "approved")
                    }
                }
                is RiskAssessmentEvent.DeclineRequest -> {
                    financingRepository.updateFinancingRequestStatus(event.requestId, FinancingStatus.REJECTED)
                    // Unlike approval, decline leaves the agreement's loan-requested flag
                    // unchanged and only sets its status.
                    val requestProfile = _uiState.value.riskProfiles.find { it.request.id == event.requestId }
                    if (requestProfile?.linkedAgreement != null) {
                        agreementRepository.updateAgreementStatus(requestProfile.linkedAgreement.id, "declined")
                    }
                }
                else -> {}
            }
        }
    }
}
