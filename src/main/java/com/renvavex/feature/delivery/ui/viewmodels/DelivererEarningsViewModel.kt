/*
 * Loads the current user's delivery earnings when the view model is created and publishes them as
 * a read-only state flow. The load sets the loading flag and then checks for a current user. If
 * there is one, it collects the repository's earnings flow and skips null emissions. Each emission
 * recomputes the escrow total and the transaction list and writes them into the state. Any
 * exception clears the loading flag and stores its message.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DelivererEarningsViewModel @Inject constructor(
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only this class writes the state, and the screen sees it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(DelivererEarningsUiState())
    val uiState: StateFlow<DelivererEarningsUiState> = _uiState.asStateFlow()

    init {
        // Loading starts on construction, so the first state a collector gets may already show
        // isLoading true.
        loadEarnings()
    }

    private fun loadEarnings() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // With no current user, loading stops without an error, and the totals keep their
                // default values.
                val user = userRepository.getCurrentUser() ?: run {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }
                // The collect runs for each emission until viewModelScope ends. Escrow is 10% of
                // each PENDING, ACCEPTED or IN_TRANSIT order, so totals of 200 and 300 give 20 +
                // 30 = 50, and a DELIVERED order adds nothing.
                deliveryRepository.getDelivererEarnings().filterNotNull().collect { earnings ->
                    val escrow = earnings.history.filter { order ->
                        order.status == "PENDING" || order.status == "ACCEPTED" || order.status == "IN_TRANSIT"
                    }.sumOf { it.totalAmount * 0.1 } // 10% of each open order's total

                    // Every order, whatever its status, becomes a 10% earning (a 500 total gives
                    // 50); orders that are not DELIVERED show as PENDING, newest first.
                    val history = earnings.history.map { order ->
                        EarningTransaction(
                            id = order.id,
                            amount = order.totalAmount * 0.1,
                            date = order.updatedAt,
                            type = "EARNING",
                            description = "Delivery: Order ${order.id}",
                            status = if (order.status == "DELIVERED") "COMPLETED" else "PENDING"
                        )
                    }.sortedByDescending { it.date }

                    // Each emission overwrites these fields in full and leaves any earlier error
                    // as it was.
                    _uiState.update { it.copy(
                        totalEarnings = earnings.totalEarnings,
                        pendingEscrow = escrow,
                        completedPayouts = earnings.totalEarnings,
                        transactions = history,
                        isLoading = false
                    ) }
                }
            } catch (e: Exception) {
                // This also catches failures thrown during collection, which ends the collection,
                // and the stored message may be null.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
