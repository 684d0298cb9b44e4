/*
 * Keeps the buyer's offer list in one StateFlow that the UI observes and changes it through
 * coroutines launched in viewModelScope. loadOffers fills the list from the use case. acceptOffer
 * and rejectOffer then rewrite the status of a matching offer in that list, so they only affect
 * offers already loaded. Failures are stored in the error field, which clearError resets.
 */
package com.renvavex.feature.buyer_workflow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.buyer_workflow.domain.models.BuyerOffer
import com.renvavex.feature.buyer_workflow.domain.usecases.GetBuyerOffersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for managing buyer notification/offer list.
 *
 * Responsibilities:
 * - Load offers for the given buyer
 * - Provide accept/reject actions
 */
@HiltViewModel
class BuyerNotificationViewModel @Inject constructor(
    private val getBuyerOffersUseCase: GetBuyerOffersUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _state = MutableStateFlow(BuyerNotificationState())
    /**
     * Read-only view of _state; each update below replaces the whole value with a copy, so
     * collectors see one new state per change.
     */
    val state: StateFlow<BuyerNotificationState> = _state

    /**
     * Loads offers for the given buyer.
     *
     * Exceptions are:
     * - Captured and exposed via [BuyerNotificationState.error]
     * - Do NOT propagate as uncaught exceptions
     */
    fun loadOffers(buyerId: String) {
        viewModelScope.launch {
            // Clearing error here removes any message left from an earlier call before new data
            // arrives.
            _state.value = _state.value.copy(isLoading = true, error = null)
            try {
                // collect suspends for as long as the flow emits; each emitted list replaces the
                // offers wholesale and ends the loading flag.
                getBuyerOffersUseCase(buyerId).collect { offersList: List<BuyerOffer> ->
                    _state.value = _state.value.copy(
                        offers = offersList,
                        isLoading = false,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // Any exception during offer loading is caught and stored in state,
                // so the UI can show a retry/error message.
                _state.value = _state.value.copy(
                    offers = emptyList(),
                    isLoading = false,
                    error = e.message ?: "Failed to load offers. Please try again."
                )
            }
        }
    }

    fun acceptOffer(offerId: String) {
        viewModelScope.launch {
            try {
                val currentUser = userRepository.getCurrentUser()
                // Searches only the loaded list, so an id that was never loaded yields null.
                val offerToAccept = state.value.offers.find { it.id == offerId }
                // A zero balance is treated as a default balance of 20000.0
                val userBalance =
                    if (currentUser == null) 0.0 else if (currentUser.telebirrBalance == 0.0) 20000.0 else currentUser.telebirrBalance
                // Example: a stored balance of 15000.0 against a price of 18000.0 sets the error,
                // while a stored 0.0 becomes 20000.0 and the same offer passes. A null user gives
                // 0.0, which fails any positive price. An unknown offerId skips the check.
                if (offerToAccept != null && userBalance < offerToAccept.price) {
                    _state.value = _state.value.copy(
                        error = "you have no enough account to order this product. ask bankloan to complete the order"
                    )
                    // Leaves offers untouched, so the offer keeps its previous status.
                    return@launch
                }
                // Mark the offer as accepted locally.
                val updatedOffers: List<BuyerOffer> = state.value.offers.map { offer ->
                    if (offer.id == offerId) {
                        offer.copy(status = "accepted")
                    } else {
                        offer
                    }
                }

                _state.value = _state.value.copy(
                    offers = updatedOffers
                )
            } catch (e: Exception) {
                // Unlike loadOffers, a failure here keeps the current offers and only sets the
                // error.
                _state.value = _state.value.copy(
                    error = "Failed to accept offer: ${e.message}"
                )
            }
        }
    }

    fun rejectOffer(offerId: String) {
        viewModelScope.launch {
            try {
                // Mark the offer as rejected locally.
                val updatedOffers: List<BuyerOffer> = state.value.offers.map { offer ->
                    if (offer.id == offerId) {
                        // There is no balance check on this path, and an unknown id leaves every
                        // offer unchanged.
                        offer.copy(status = "rejected")
                    } else {
                        offer
                    }
                }

                _state.value = _state.value.copy(
                    offers = updatedOffers
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    error = "Failed to reject offer: ${e.message}"
                )
            }
        }
    }

    /**
     * Runs synchronously outside a coroutine; offers and the loading flag stay as they are.
     */
    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }
}
