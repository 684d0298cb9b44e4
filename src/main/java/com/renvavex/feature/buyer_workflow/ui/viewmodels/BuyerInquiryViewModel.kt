/*
 * Drives the buyer's inquiry screen. It streams the signed-in buyer's supplier offers into state
 * and turns accept, reject and paid AI actions into repository and use-case calls. Every user
 * action enters through onEvent, and each outcome is written back with updateStateFlow. AI
 * services take two steps: a request only opens a payment dialog and stores the chosen service in
 * aiServiceType, and confirming reads that value, clears it and then runs the service. Each AI
 * service records a 20.0 fee before it does its work.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.domain.usecases.GenerateAgreementFromOfferUseCase
import com.renvavex.core.domain.usecases.RankSuppliersUseCase
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.BuyerInsightsRepository
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.utils.UserSession
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerInquiryViewModel @Inject constructor(
    private val buyerInsightsRepository: BuyerInsightsRepository,
    private val agreementRepository: AgreementRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val financialRepository: FinancialRepository,
    private val rankSuppliersUseCase: RankSuppliersUseCase,
    private val generateAgreementFromOfferUseCase: GenerateAgreementFromOfferUseCase
) : BaseViewModel<BuyerInquiryState, BuyerInquiryEvent>(BuyerInquiryState()) {

    /**
     * Holds the one live offers collector. loadOffers cancels it before starting another, so
     * repeated refreshes never leave two collectors writing the offers list.
     */
    private var offersJob: Job? = null

    init {
        // Offers start loading as soon as the view model is created. With no signed-in user
        // nothing loads, and the state stays as constructed.
        loadOffers()
    }

    override fun onEvent(event: BuyerInquiryEvent) {
        when (event) {
            is BuyerInquiryEvent.Refresh -> loadOffers()
            is BuyerInquiryEvent.AcceptOffer -> acceptOffer(event.offerId)
            is BuyerInquiryEvent.AcceptOfferWithAI -> acceptOfferWithAI(event.offerId)
            is BuyerInquiryEvent.RejectOffer -> rejectOffer(event.offerId)
            is BuyerInquiryEvent.RequestAiRanking -> requestAiRanking()
            is BuyerInquiryEvent.ConfirmAiPayment -> confirmAiPayment()
            is BuyerInquiryEvent.CancelAiPayment -> {
                // Clearing aiServiceType together with the dialog means a later ConfirmAiPayment
                // runs no service.
                updateStateFlow { it.copy(showAiPaymentDialog = false, aiServiceType = null) }
            }
            is BuyerInquiryEvent.ToggleBankLoanRequest -> {
                // Only flips the flag. acceptOffer reads it when it builds the agreement, so the
                // value at acceptance time decides the loan fields.
                updateStateFlow { it.copy(requestedBankLoan = !it.requestedBankLoan) }
            }
        }
    }

    private fun loadOffers() {
        // Returns before touching state, so without a user any existing collector keeps running
        // and isLoading is not raised.
        val buyerId = UserSession.userId ?: return
        updateStateFlow { it.copy(isLoading = true) }
        
        offersJob?.cancel()
        offersJob = viewModelScope.launch {
            // collectLatest keeps this collector running until the next load replaces it, so each new
            // emission replaces the offer list; isLoading is cleared on the first emission and
            // stays true until one arrives.
            buyerInsightsRepository.getOffersForBuyer(buyerId).collectLatest { activeOffers ->
                updateStateFlow { it.copy(offers = activeOffers, isLoading = false) }
            }
        }
    }

    private fun acceptOffer(offerId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            // The offer is looked up in the offers already held in state, not fetched. An id
            // missing from that list, or an offer without a supplier response, ends as "Offer not
            // found".
            val alert = uiState.value.offers.find { it.id == offerId }
            if (alert == null || alert.supplierResponse == null) {
                updateStateFlow { it.copy(isLoading = false, error = "Offer not found") }
                return@launch
            }

            // The steps run in order and stop at the first exception. getOrThrow turns a failed
            // status update into an exception, so neither the requirement nor the agreement is
            // touched after it. Steps that already ran are not undone when a later one throws.
            try {
                // 1. Update alert status
                buyerInsightsRepository.updateOfferStatus(offerId, "ACCEPTED").getOrThrow()

                // 2. Update buyer requirement status
                buyerRequirementRepository.updateRequirementStatus(alert.buyerRequirementId, false)

                // 3. Create Agreement
                val response = alert.supplierResponse!!
                // Price comes from the supplier's response, for example an offered price of 12.5
                // for 40 units gives amount 500.0. When a bank loan is requested,
                // loanAmountRequested is that same total; otherwise it is null.
                val agreement = Agreement(
                    id = UUID.randomUUID().toString(),
                    buyerId = UserSession.userId ?: "",
                    supplierId = alert.supplierId,
                    productDetails = alert.productName,
                    quantity = response.availableQuantity,
                    unit = alert.unit,
                    amount = response.offeredPrice * response.availableQuantity,
                    terms = "Automated Agreement from inquiry: ${response.message}",
                    type = AgreementType.SUPPLIER_PURCHASE,
                    deliveryPlace = "${alert.generalLocationZone ?: "N/A"}, ${alert.generalLocationRegion}",
                    deliveryDetails = response.deliveryTime,
                    status = "signed",
                    signedByBuyer = true,
                    signedBySupplier = false,
                    signedByBuyerAt = System.currentTimeMillis(),
                    agreementDocumentUrl = null,
                    bankLoanRequested = uiState.value.requestedBankLoan,
                    loanAmountRequested = if (uiState.value.requestedBankLoan) response.offeredPrice * response.availableQuantity else null,
                    signedBySupplierAt = null,
                    telebirrHoldAmount = null,
                    serviceFee = null,
                    escrowAmount = 0.0,
                    paymentStatus = "PENDING",
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )

                // isAgreementCreated is set only if createAgreement returns without throwing; a
                // thrown exception goes to the catch below.
                agreementRepository.createAgreement(agreement)
                updateStateFlow { it.copy(isLoading = false, isAgreementCreated = true) }
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception carries none.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to accept offer") }
            }
        }
    }

    private fun rejectOffer(offerId: String) {
        viewModelScope.launch {
            // Rejection sets no loading or error state. The list changes only through the offers
            // collector if the repository emits the new status.
            buyerInsightsRepository.updateOfferStatus(offerId, "REJECTED")
        }
    }

    private fun requestAiRanking() {
        // Show payment dialog instead of processing immediately
        updateStateFlow { it.copy(showAiPaymentDialog = true, aiServiceType = "RANKING") }
    }

    private fun confirmAiPayment() {
        // The service type is read before the next update clears it; otherwise the when below
        // would always see null.
        val serviceType = uiState.value.aiServiceType
        updateStateFlow { it.copy(showAiPaymentDialog = false, aiServiceType = null) }
        
        // Only "RANKING" and "AGREEMENT" trigger work. Any other value, including null, does
        // nothing beyond closing the dialog.
        when (serviceType) {
            "RANKING" -> performAiRanking()
            "AGREEMENT" -> {
                // The agreement service acts on the first offer in the list. With an empty list
                // find matches nothing, so acceptOfferWithAI reports "Offer not found".
                val offerId = uiState.value.offers.firstOrNull()?.id ?: ""
                acceptOfferWithAI(offerId)
            }
        }
    }

    private fun performAiRanking() {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            // Fails early with an error rather than recording a fee against no user.
            val buyerId = UserSession.userId ?: run {
                updateStateFlow { it.copy(isLoading = false, error = "User not signed in") }
                return@launch
            }
            try {
                // The fee is recorded before ranking. A later ranking failure leaves that record
                // in place.
                financialRepository.recordExternalTransaction(
                    userId = buyerId,
                    type = TransactionType.PRICE_INFO_FEE,
                    amount = 20.0,
                    description = "AI Supplier Ranking Service"
                )
                
                // Ranks the current offers snapshot. The result goes to rankedOffers, so the
                // original offers list stays as loaded.
                val result = rankSuppliersUseCase(uiState.value.offers, null)
                // A failed Result and an exception thrown by the fee call both end in the same "AI
                // ranking failed" message.
                result.fold(
                    onSuccess = { rankedSuppliers ->
                        updateStateFlow { it.copy(rankedOffers = rankedSuppliers, isRanked = true, isLoading = false) }
                    },
                    onFailure = { e ->
                        updateStateFlow { it.copy(isLoading = false, error = "AI ranking failed: ${e.message}") }
                    }
                )
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "AI ranking failed: ${e.message}") }
            }
        }
    }

    private fun acceptOfferWithAI(offerId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            
            // The sign-in check comes before the offer lookup, so a signed-out user sees "User not
            // signed in" even for an unknown offer.
            val buyerId = UserSession.userId ?: run {
                updateStateFlow { it.copy(isLoading = false, error = "User not signed in") }
                return@launch
            }
            val alert = uiState.value.offers.find { it.id == offerId }
            if (alert == null || alert.supplierResponse == null) {
                updateStateFlow { it.copy(isLoading = false, error = "Offer not found") }
                return@launch
            }

            // Order is fee first, then generation, then the status updates. Offer and requirement
            // change only when generation succeeds.
            try {
                // 1. Record transaction
                financialRepository.recordExternalTransaction(
                    userId = buyerId,
                    type = TransactionType.OTHER,
                    amount = 20.0,
                    description = "AI Agreement Generation Service"
                )

                // 2. Use AI to generate agreement
                val result = generateAgreementFromOfferUseCase(
                    offer = alert,
                    buyerId = buyerId,
                    supplierId = alert.supplierId
                )
                
                // The generated agreement is not passed on here. If getOrThrow throws inside
                // onSuccess, the exception leaves fold and reaches the catch, giving the "Failed
                // to create AI agreement" message rather than the generation one.
                result.fold(
                    onSuccess = { agreement ->
                        // 3. Update alert and requirement status
                        buyerInsightsRepository.updateOfferStatus(offerId, "ACCEPTED").getOrThrow()
                        buyerRequirementRepository.updateRequirementStatus(alert.buyerRequirementId, false)
                        
                        updateStateFlow { it.copy(isLoading = false, isAgreementCreated = true) }
                    },
                    onFailure = { e ->
                        updateStateFlow { it.copy(isLoading = false, error = "AI agreement generation failed: ${e.message}") }
                    }
                )
            } catch (e: Exception) {
                // Covers exceptions from the fee call, the use case, or the status updates run
                // inside onSuccess.
                updateStateFlow { it.copy(isLoading = false, error = "Failed to create AI agreement: ${e.message}") }
            }
        }
    }
}
