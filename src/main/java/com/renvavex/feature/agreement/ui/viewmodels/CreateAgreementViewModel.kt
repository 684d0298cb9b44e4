/*
 * Drives the create-agreement form. Field edits arrive through onEvent, and each one replaces a
 * single value in an immutable state snapshot exposed as a StateFlow. Supplier and product ids are
 * read once from navigation saved state when the view model is built. Submit checks login and
 * required fields synchronously. It then builds a pending supplier-purchase Agreement from the
 * state snapshot and saves it in a coroutine. The new id is passed to a callback, or the failure
 * is written to the error field.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.utils.UserSession
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class CreateAgreementViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class can write the state; the UI observes the read-only view below.
     */
    private val _uiState = MutableStateFlow(CreateAgreementUiState())
    val uiState: StateFlow<CreateAgreementUiState> = _uiState.asStateFlow()

    /**
     * A missing key yields null, which init turns into an empty string.
     */
    private val prefillSupplierId: String? = savedStateHandle["supplierId"]
    private val prefillProductId: String? = savedStateHandle["productId"]

    init {
        _uiState.update {
            it.copy(
                supplierId = prefillSupplierId ?: "",
                productId = prefillProductId ?: ""
            )
        }
    }

    /**
     * Each edit event copies the current state with one field replaced, and update applies that
     * copy atomically against the latest value.
     */
    fun onEvent(event: CreateAgreementEvent) {
        when (event) {
            is CreateAgreementEvent.ProductDetailsChanged -> _uiState.update { it.copy(productDetails = event.value) }
            is CreateAgreementEvent.QuantityChanged -> _uiState.update { it.copy(quantity = event.value) }
            is CreateAgreementEvent.UnitChanged -> _uiState.update { it.copy(unit = event.value) }
            is CreateAgreementEvent.AmountChanged -> _uiState.update { it.copy(amount = event.value) }
            is CreateAgreementEvent.TermsChanged -> _uiState.update { it.copy(terms = event.value) }
            is CreateAgreementEvent.DeliveryDetailsChanged -> _uiState.update { it.copy(deliveryDetails = event.value) }
            is CreateAgreementEvent.Submit -> submitAgreement(event.onSuccess)
        }
    }

    /**
     * Validation failures return before any coroutine starts, so isSubmitting stays false and only
     * error changes.
     */
    private fun submitAgreement(onSuccess: (String) -> Unit) {
        // The snapshot is taken here, so edits made while the save is running are not part of the
        // agreement.
        val state = _uiState.value
        val buyerId = UserSession.userId ?: run {
            _uiState.update { it.copy(error = "Not logged in") }
            return
        }
        // For example, amount 0.0 with productDetails and terms filled in is rejected, while
        // quantity and deliveryDetails are not checked.
        if (state.productDetails.isBlank() || state.terms.isBlank() || state.amount <= 0.0) {
            _uiState.update { it.copy(error = "Please fill in all required fields") }
            return
        }
        viewModelScope.launch {
            // Clears any earlier validation or submit error as saving begins.
            _uiState.update { it.copy(isSubmitting = true, error = null) }
            try {
                val now = System.currentTimeMillis()
                // A new agreement starts unsigned with status PENDING, has no document, loan
                // request, hold amount or fee, and gets equal created and updated times. A blank
                // productId is stored as null.
                val agreement = Agreement(
                    id = UUID.randomUUID().toString(),
                    buyerId = buyerId,
                    supplierId = state.supplierId,
                    productDetails = state.productDetails,
                    quantity = state.quantity,
                    unit = state.unit,
                    amount = state.amount,
                    terms = state.terms,
                    type = AgreementType.SUPPLIER_PURCHASE,
                    deliveryDetails = state.deliveryDetails,
                    status = "PENDING",
                    signedByBuyer = false,
                    signedBySupplier = false,
                    signedByBuyerAt = null,
                    agreementDocumentUrl = null,
                    bankLoanRequested = false,
                    signedBySupplierAt = null,
                    telebirrHoldAmount = null,
                    serviceFee = null,
                    createdAt = now,
                    updatedAt = now,
                    productId = state.productId.takeIf { it.isNotBlank() }
                )
                // If this throws, the catch below resets isSubmitting and onSuccess is never
                // called.
                agreementRepository.createAgreement(agreement)
                _uiState.update { it.copy(isSubmitting = false) }
                // Runs after isSubmitting has been reset and receives the locally generated UUID.
                onSuccess(agreement.id)
            } catch (e: Exception) {
                // The exception message is shown inline; a null message appears as the text null.
                _uiState.update { it.copy(isSubmitting = false, error = "Submit failed: ${e.message}") }
            }
        }
    }
}
