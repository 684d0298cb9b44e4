/*
 * Holds the state for a screen that builds a delivery agreement in one immutable state object,
 * which every method replaces through copy. Product and payment data come from setAgreementData or
 * from loadAgreement, and setWantsDeliverer starts collecting the list of deliverers. Choosing an
 * agent and entering terms update isAgreementValid. createDeliveryAgreement then calls the use
 * case and links the chosen deliverer. Calling loadAgreement first switches the deliverer
 * assignment to the loaded agreement, because it records arrangedAgreementId.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DeliveryAgreementViewModel @Inject constructor(
    private val createAgreementUseCase: CreateAgreementUseCase,
    private val agreementRepository: AgreementRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(DeliveryAgreementUiState())
    val uiState: StateFlow<DeliveryAgreementUiState> = _uiState.asStateFlow()
    /**
     * Set only by loadAgreement and never cleared; while non-null, createDeliveryAgreement assigns
     * the deliverer to this agreement instead of the new one.
     */
    private var arrangedAgreementId: String? = null
    /**
     * Handle of the running deliverer collection, kept so loadAvailableDeliverers can refuse to
     * start a second one.
     */
    private var deliverersJob: Job? = null

    fun updateDeliveryTerms(terms: String) {
        // Validity needs non-blank terms and an agent id from the current state; for example,
        // terms "Leave at gate" with no agent chosen gives false.
        _uiState.value = _uiState.value.copy(deliveryTerms = terms, isAgreementValid = terms.isNotBlank() && _uiState.value.selectedDeliveryAgentId != null)
    }

    fun selectDeliveryAgent(agentId: String, agentName: String) {
        // Validity is recomputed against the stored terms, and a blank agentId is stored but still
        // counts as invalid.
        _uiState.value = _uiState.value.copy(selectedDeliveryAgentId = agentId, selectedDeliveryAgentName = agentName, isAgreementValid = _uiState.value.deliveryTerms.isNotBlank() && agentId.isNotBlank())
    }

    fun updateEstimatedDelivery(date: String) {
        // The date has no effect on validity; createDeliveryAgreement only places it in the
        // deliveryDetails text.
        _uiState.value = _uiState.value.copy(estimatedDelivery = date)
    }

    fun loadAgreement(agreementId: String) {
        // Recorded before the coroutine starts, so a create call made right after already uses it
        // even while loading is still running.
        arrangedAgreementId = agreementId
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)
                val agreement = agreementRepository.getAgreementById(agreementId)
                // Only the product and payment fields are taken, so terms, agent and date entered
                // by the user are kept.
                agreement?.let {
                    _uiState.value = _uiState.value.copy(
                        buyerId = it.buyerId,
                        supplierId = it.supplierId,
                        productId = it.productId,
                        productDetails = it.productDetails,
                        quantity = it.quantity,
                        unit = it.unit,
                        amount = it.amount,
                        telebirrHoldAmount = it.telebirrHoldAmount,
                        serviceFee = it.serviceFee,
                        isLoading = false
                    )
                } ?: run {
                    _uiState.value = _uiState.value.copy(isLoading = false, error = "Agreement not found")
                }
            } catch (e: Exception) {
                // The exception message can be null, so error may end up null here.
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    fun createDeliveryAgreement(onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)
                // Missing values fall back to empty ids and details, quantity 1, unit "Unit" and
                // amount 0.0.
                val result = createAgreementUseCase(
                    buyerId = _uiState.value.buyerId ?: "",
                    supplierId = _uiState.value.supplierId ?: "",
                    productId = _uiState.value.productId,
                    productDetails = _uiState.value.productDetails ?: "",
                    quantity = _uiState.value.quantity ?: 1,
                    unit = _uiState.value.unit ?: "Unit",
                    amount = _uiState.value.amount ?: 0.0,
                    terms = _uiState.value.deliveryTerms,
                    deliveryDetails = "Delivery Agent: ${_uiState.value.selectedDeliveryAgentName}, Estimated: ${_uiState.value.estimatedDelivery}",
                    type = AgreementType.DELIVERY_AGREEMENT,
                    telebirrHoldAmount = _uiState.value.telebirrHoldAmount,
                    serviceFee = _uiState.value.serviceFee
                )
                // The chosen deliverer takes the agreement it arranges delivery for (whose destination the
                // notifications tell, once) and is named on the new agreement too.
                result.getOrNull()?.let { id -> _uiState.value.selectedDeliveryAgentId?.let { agent ->
                    agreementRepository.assignDeliverer(arrangedAgreementId ?: id, agent)
                    // With a loaded agreement, the new agreement is reloaded and saved with the
                    // agent and status "ASSIGNED". For example, loaded "A1", created "D7" and
                    // agent "U3" give assignDeliverer(A1, U3), then D7 is updated with U3. Without
                    // a loaded agreement, the new id gets the assignment and this step is skipped.
                    if (arrangedAgreementId != null) agreementRepository.getAgreementById(id)?.let {
                        agreementRepository.updateAgreement(it.copy(delivererId = agent, deliveryStatus = "ASSIGNED")) } } }
                // The result is handled only after the deliverer calls finish; if one of them
                // throws, the catch reports it and onSuccess is not called even though the
                // agreement exists.
                result.fold(
                    onSuccess = { agreementId -> _uiState.value = _uiState.value.copy(isLoading = false, createdAgreementId = agreementId); onSuccess(agreementId) },
                    onFailure = { error -> _uiState.value = _uiState.value.copy(isLoading = false, error = error.message ?: "Failed to create delivery agreement") }
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "An unexpected error occurred")
            }
        }
    }

    fun setAgreementData(buyerId: String, supplierId: String, productDetails: String, quantity: Int, unit: String, amount: Double, telebirrHoldAmount: Double? = null, serviceFee: Double? = null, priceIncludesDelivery: Boolean = false) {
        // Leaves isAgreementValid and arrangedAgreementId unchanged, and sets the hold amount and
        // fee to null when they are not passed.
        _uiState.value = _uiState.value.copy(buyerId = buyerId, supplierId = supplierId, productDetails = productDetails, quantity = quantity, unit = unit, amount = amount, telebirrHoldAmount = telebirrHoldAmount, serviceFee = serviceFee, priceIncludesDelivery = priceIncludesDelivery)
    }

    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }

    // Loads available deliverers when a deliverer is wanted
    fun setWantsDeliverer(wants: Boolean) {
        // Passing false neither cancels a running collection nor clears the loaded list.
        _uiState.value = _uiState.value.copy(wantsDeliverer = wants)
        if (wants) loadAvailableDeliverers()
    }

    private fun loadAvailableDeliverers() {
        // Once the job has ended, whether the flow completed or failed, a later call starts a new
        // collection.
        if (deliverersJob?.isActive == true) return
        deliverersJob = viewModelScope.launch {
            try {
                // isLoading is shared with loadAgreement and createDeliveryAgreement, so whichever
                // finishes first can clear it for the others.
                _uiState.value = _uiState.value.copy(isLoading = true)
                // Each emission replaces the whole list and clears isLoading. At most one
                // collection runs at a time, until it ends or viewModelScope ends.
                userRepository.getUsersByType("DELIVERER").collect { deliverers ->
                    _uiState.value = _uiState.value.copy(isLoading = false, availableDeliverers = deliverers)
                }
            } catch (e: Exception) {
                // The exception detail is replaced with fixed text, and the collection job ends,
                // so a later setWantsDeliverer(true) can retry.
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load deliverers")
            }
        }
    }
}
