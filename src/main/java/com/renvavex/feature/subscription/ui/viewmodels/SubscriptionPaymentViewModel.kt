/*
 * Runs the checkout for one subscription plan and keeps its progress in a single state flow.
 * Initialize stores the plan details and SelectMethod stores the chosen provider. ProcessPayment
 * then reads all of these back from the current state, so those two events need to arrive first.
 * It starts a coroutine that checks the session user, adds a fee for Chapa, calls the repository
 * and turns the result into new state. isLoading also acts as a guard that stops a second payment
 * from starting.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionPaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * The private mutable flow is written only here, and the UI reads the read-only uiState view
     * of it.
     */
    private val _uiState = MutableStateFlow(SubscriptionPaymentState())
    val uiState: StateFlow<SubscriptionPaymentState> = _uiState.asStateFlow()


    /**
     * Each branch changes one part of the state through update, so the fields that other events
     * set are kept.
     */
    fun onEvent(event: SubscriptionPaymentEvent) {
        when (event) {
            is SubscriptionPaymentEvent.Initialize -> {
                _uiState.update {
                    it.copy(
                        planId = event.planId,
                        planName = event.planName,
                        amount = event.amount
                    )
                }
            }

            is SubscriptionPaymentEvent.SelectMethod -> {
                _uiState.update { it.copy(paymentMethod = event.method) }
            }

            SubscriptionPaymentEvent.ProcessPayment -> processPayment()
        }
    }

    private fun processPayment() {
        // The check runs before launch, so a payment that is running or still Processing, with
        // isLoading true, blocks new taps.
        if (_uiState.value.isLoading) return

        viewModelScope.launch {
            // Setting error to null here clears any message left over from an earlier attempt.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // If there is no session user, the loading flag is reset and an error is set, and
                // the repository is never called.
                val userId = UserSession.userId ?: run {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "User not logged in"
                        )
                    }
                    return@launch
                }

                // Add Chapa fee (3.5%) if applicable
                val amountToPay = if (_uiState.value.paymentMethod == PaymentProvider.CHAPA) {
                    val base = _uiState.value.amount
                    // For example, 100.0 becomes 100 × 1.035 × 100 = 10350 after rounding, then
                    // 103.5. 19.99 gives 2068.965, which rounds to 2069, so the total is 20.69.
                    Math.round(base * 1.035 * 100.0) / 100.0
                } else {
                    _uiState.value.amount
                }

                // The metadata carries the plan id and name, so the payment can be linked back to
                // the plan.
                val result = paymentRepository.initiatePayment(
                    amount = amountToPay,
                    provider = _uiState.value.paymentMethod,
                    type = PaymentType.SUBSCRIPTION,
                    userId = userId,
                    metadata = mapOf(
                        "planId" to _uiState.value.planId,
                        "planName" to _uiState.value.planName
                    )
                )

                when (result) {
                    is PaymentResult.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isPaymentSuccess = true,
                                transactionId = result.transactionId
                            )
                        }
                    }

                    is PaymentResult.Pending -> {
                        // Pending stores the transaction id and payment URL but leaves
                        // isPaymentSuccess as it was.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                transactionId = result.transactionId,
                                paymentUrl = result.paymentUrl
                            )
                        }
                    }

                    is PaymentResult.Processing -> {
                        // isLoading stays true, so the guard in processPayment blocks new
                        // attempts, and error holds a progress message.
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                error = "Processing payment..."
                            )
                        }
                    }

                    is PaymentResult.Failure -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the repository call lands here. Its message is used, or
                // a generic text if it has none.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Payment failed"
                    )
                }
            }
        }
    }
}
