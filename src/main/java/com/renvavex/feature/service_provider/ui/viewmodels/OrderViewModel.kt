/*
 * Runs the order screen: it loads the current user on creation, stores order details from the
 * screen, and on placeOrder pays from the user's telebirr balance before writing an order. Every
 * result lands in one OrderUiState exposed as a StateFlow. placeOrder reads the amount, agreement
 * id and agreement flag from that state, so setupOrderData and updateAutoAgree come first.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Order
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Single source of truth; every change goes through update, which replaces the whole state
     * with a copy.
     */
    private val _uiState = MutableStateFlow(OrderUiState())
    val uiState: StateFlow<OrderUiState> = _uiState.asStateFlow()

    init {
        loadCurrentUser()
    }

    /**
     * Sets isLoading around the fetch; a failure keeps currentUser null and only sets a fixed
     * error text.
     */
    private fun loadCurrentUser() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val user = userRepository.getCurrentUser()
                _uiState.update { it.copy(currentUser = user, isLoading = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to load user info", isLoading = false) }
            }
        }
    }

    /**
     * Resets orderCreated and requiresLoanRedirect so an earlier result does not carry over, but
     * leaves error and isAutoAgreeChecked as they were.
     */
    fun setupOrderData(agreementId: String, productDetails: String, amount: Double) {
        _uiState.update { it.copy(
            agreementId = agreementId,
            productDetails = productDetails,
            amount = amount,
            orderCreated = false,
            requiresLoanRedirect = false
        ) }
    }

    fun updateAutoAgree(checked: Boolean) {
        _uiState.update { it.copy(isAutoAgreeChecked = checked) }
    }

    fun placeOrder() {
        // Checked before launching, so an unchecked box sets an error without any repository call
        // or loading state.
        if (!_uiState.value.isAutoAgreeChecked) {
            _uiState.update { it.copy(error = "You must agree to all terms and conditions to proceed") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, orderCreated = false, error = null, requiresLoanRedirect = false) }
            try {
                // 1. Verify User Login
                val user = userRepository.getCurrentUser() ?: throw Exception("User session not found")

                val balance = user.telebirrBalance
                val amountRequested = _uiState.value.amount
                // Rejects NaN, infinite, zero and negative amounts, e.g. the default 0.0 when
                // setupOrderData was never called.
                if (amountRequested.isNaN() || amountRequested.isInfinite() || amountRequested <= 0.0) {
                    throw Exception("Invalid order amount")
                }

                // 2. Check Wallet Balance
                if (balance < amountRequested) {
                    // Example: balance 300.0 and amount 500.0 give deficit 200.0; the balance is
                    // not touched and no order is written.
                    val deficit = amountRequested - balance
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            requiresLoanRedirect = true,
                            loanRedirectAmount = deficit
                        )
                    }
                    // Returns without setting error, so the screen sees only requiresLoanRedirect
                    // with loanRedirectAmount.
                    return@launch
                }

                // 3. Process Telebirr payment logic - subtract balance
                val updatedBalance = balance - amountRequested
                val updatedUser = user.copy(telebirrBalance = updatedBalance)
                // The reduced balance is saved before the order exists; e.g. 800.0 minus 500.0
                // stores 300.0.
                userRepository.updateUser(updatedUser)

                // 4. Create the Order database row
                val orderId = "ORD-" + UUID.randomUUID().toString().take(8).uppercase()
                val newOrder = Order(
                    orderId,
                    user.id,
                    "PROD-GEN-04",
                    "PROCESSING",
                    1,
                    "Unit",
                    amountRequested,
                    "ETB",
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    null, null, null, null, null,
                    "Telebirr",
                    amountRequested,
                    orderId,
                    "SUPP-9921",
                    null, null, null, null, null, null, null,
                    _uiState.value.agreementId.ifEmpty { null },
                    null, null, null,
                    false, false, false,
                    null, null, null, null,
                    emptyList()
                )
                // The exception is rethrown after the restore, so the outer catch reports its
                // message and orderCreated stays false.
                try {
                    orderRepository.createOrder(newOrder)
                } catch (e: Exception) {
                    // Puts the original balance back when the order row could not be written.
                    userRepository.updateUser(user)
                    throw e
                }

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        orderCreated = true,
                        currentUser = updatedUser
                    )
                }
            } catch (e: Exception) {
                // Any exception, including one from updateUser, ends here; an exception without a
                // message gets the fallback text.
                _uiState.update { it.copy(error = e.message ?: "Failed to place order", isLoading = false) }
            }
        }
    }
}
