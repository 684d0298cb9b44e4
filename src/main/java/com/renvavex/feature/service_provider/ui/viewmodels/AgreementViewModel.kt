/*
 * Holds the screen state for one agreement in a StateFlow and drives the agreement's lifecycle
 * through the repositories: loading an existing agreement, creating a draft proposal for a
 * service, editing and submitting counter-offers, rejecting, and signing as buyer. Each action
 * launches a coroutine in viewModelScope. It first sets isLoading and clears error, then calls the
 * repository and writes either the result or an error message back into the state. The negotiation
 * amount and terms are a local draft: they are copied from the agreement on load or create,
 * changed by updateNegotiation, and saved only by submitCounterOffer. Countering, rejecting and
 * signing need an agreement already in state and return silently otherwise.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AgreementViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Single mutable source of screen state; every method changes it through update, which applies
     * each copy to the current value atomically, while the UI observes only the read-only view
     * below.
     */
    private val _uiState = MutableStateFlow(AgreementUiState())
    val uiState: StateFlow<AgreementUiState> = _uiState.asStateFlow()

    fun loadAgreement(agreementId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val agreement = agreementRepository.getAgreementById(agreementId)
                // A successful load also overwrites the negotiation draft with the stored terms
                // and amount, so any unsaved edits from updateNegotiation are lost.
                if (agreement != null) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            agreement = agreement,
                            negotiationTerms = agreement.terms,
                            negotiationAmount = agreement.amount
                        )
                    }
                } else {
                    // A null result is reported as a not-found error rather than thrown; any
                    // exception's message, or a fallback text, becomes the error instead.
                    _uiState.update { it.copy(isLoading = false, error = "Agreement not found") }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load agreement") }
            }
        }
    }

    fun createProposal(serviceId: String, name: String, suggestedPrice: Double, suggestedTerms: String) {
        viewModelScope.launch {
            // isAgreementCreated is reset first, so a UI waiting on it reacts only to this call's
            // success and not to an earlier one.
            _uiState.update { it.copy(isLoading = true, error = null, isAgreementCreated = false) }
            try {
                val currentUser = userRepository.getCurrentUser()
                // Without a current user or a matching service, placeholder ids are stored instead
                // of failing the call.
                val buyerId = currentUser?.id ?: "unknown_buyer"
                // The service's provider becomes the supplier of the agreement
                val service = productRepository.getServiceById(serviceId)
                val supplierId = service?.providerId ?: "unknown_supplier"

                // The id is AGREE- plus the first eight characters of a random UUID, upper-cased;
                // a UUID starting 3f2a9c1b- gives AGREE-3F2A9C1B. The draft starts unsigned, with
                // a quantity of one and no service fee.
                val newAgreement = Agreement(
                    id = "AGREE-${UUID.randomUUID().toString().take(8).uppercase()}",
                    buyerId = buyerId,
                    supplierId = supplierId,
                    productDetails = name, // The service title
                    quantity = 1,
                    unit = "Unit",
                    currency = "ETB",
                    amount = suggestedPrice,
                    terms = suggestedTerms,
                    type = AgreementType.SUPPLIER_PURCHASE,
                    deliveryDetails = "Standard Farm Delivery",
                    status = "DRAFT",
                    signedByBuyer = false,
                    signedBySupplier = false,
                    signedByBuyerAt = null,
                    agreementDocumentUrl = null,
                    bankLoanRequested = false,
                    signedBySupplierAt = null,
                    telebirrHoldAmount = null,
                    serviceFee = 0.0,
                    productId = serviceId,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )
                agreementRepository.createAgreement(newAgreement)
                // Re-reads the stored copy so the state shows what the repository kept; if that
                // read returns null, the locally built object is shown instead.
                val savedAgreement = agreementRepository.getAgreementById(newAgreement.id) ?: newAgreement
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        agreement = savedAgreement,
                        negotiationTerms = savedAgreement.terms,
                        negotiationAmount = savedAgreement.amount,
                        isAgreementCreated = true
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to create proposal") }
            }
        }
    }

    /**
     * Changes only the local draft; nothing reaches the repository until submitCounterOffer runs.
     */
    fun updateNegotiation(amount: Double, terms: String) {
        _uiState.update { it.copy(negotiationAmount = amount, negotiationTerms = terms) }
    }

    fun submitCounterOffer(onSaved: () -> Unit = {}) {
        // The agreement is captured before launching, but amount and terms are read from the state
        // when the coroutine body runs, so edits made in between are included.
        val currentAgreement = _uiState.value.agreement ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val updatedAgreement = currentAgreement.copy(
                    amount = _uiState.value.negotiationAmount,
                    terms = _uiState.value.negotiationTerms,
                    status = "NEGOTIATING",
                    updatedAt = System.currentTimeMillis()
                )
                agreementRepository.updateAgreement(updatedAgreement)
                _uiState.update { it.copy(isLoading = false, agreement = updatedAgreement) }
                // Reached only after updateAgreement returns without throwing; on failure the
                // callback is skipped and error is set instead.
                onSaved()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to submit counter offer") }
            }
        }
    }

    /**
     * Marks the current agreement rejected; does nothing until one has been loaded or created.
     */
    fun rejectNegotiation() {
        val currentAgreement = _uiState.value.agreement ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Only status and updatedAt change; the negotiation draft fields in state keep
                // their current values.
                val rejected = currentAgreement.copy(status = "REJECTED", updatedAt = System.currentTimeMillis())
                agreementRepository.updateAgreement(rejected)
                _uiState.update { it.copy(isLoading = false, agreement = rejected) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to reject negotiation") }
            }
        }
    }

    fun signAgreement() {
        val currentAgreement = _uiState.value.agreement ?: return
        viewModelScope.launch {
            // isAgreementSigned is cleared up front so it turns true only when this signing
            // succeeds.
            _uiState.update { it.copy(isLoading = true, error = null, isAgreementSigned = false) }
            try {
                // Signing is done by id, so the repository decides which fields change; the
                // agreement is then re-read to show them, falling back to the pre-sign copy if the
                // read returns null.
                agreementRepository.signAgreementAsBuyer(currentAgreement.id)
                // Refresh agreement after signing
                val finalizedAgreement = agreementRepository.getAgreementById(currentAgreement.id)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        agreement = finalizedAgreement ?: currentAgreement,
                        isAgreementSigned = true
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to sign agreement") }
            }
        }
    }
}
