/*
 * Drives the price-info subscription screen by routing events from onEvent either to a status
 * check, which runs once at construction, or to a purchase. The purchase reads the current user,
 * records a fixed 20.0 fee transaction, marks the user as paid, logs a matching revenue entry and
 * then publishes success. Any exception along the way becomes an error message in the state.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Revenue
import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PriceSubscriptionViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val revenueRepository: RevenueRepository,
    private val financialRepository: FinancialRepository
) : BaseViewModel<PriceSubscriptionState, PriceSubscriptionEvent>(PriceSubscriptionState()) {

    override fun onEvent(event: PriceSubscriptionEvent) {
        when (event) {
            PriceSubscriptionEvent.CheckSubscription -> checkSubscription()
            PriceSubscriptionEvent.PurchaseAccess -> purchaseAccess()
        }
    }

    /**
     * Runs the check as soon as the view model is created, so the state reflects the stored user
     * before any UI event arrives.
     */
    init {
        onEvent(PriceSubscriptionEvent.CheckSubscription)
    }

    private fun checkSubscription() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            // A missing user counts as not subscribed rather than as an error.
            updateStateFlow { it.copy(
                isSubscribed = user?.priceInfoFeePaid ?: false
            ) }
        }
    }

    private fun purchaseAccess() {
        // This runs before the coroutine is launched, so the loading flag and the cleared error
        // are visible at once.
        updateStateFlow { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val user = userRepository.getCurrentUser()
                // A null user stops the purchase here, and the catch turns this into the error
                // "User not found".
                val userId = user?.id ?: throw Exception("User not found")
                
                // The steps run strictly in this order, each suspending until it finishes, and an
                // exception skips every step after it.
                financialRepository.recordExternalTransaction(
                    userId = userId,
                    type = TransactionType.PRICE_INFO_FEE,
                    amount = 20.0,
                    description = "Market intelligence platform subscription"
                )
                
                // Update local user state to reflect paid status
                userRepository.updateUser(user.copy(priceInfoFeePaid = true))
                
                // The revenue entry gets a fresh random id and the current time in epoch
                // milliseconds, and its amount matches the fee recorded above.
                revenueRepository.createRevenue(
                    Revenue(
                        id = UUID.randomUUID().toString(),
                        userId = userId,
                        type = "PRICE_INFO_ACCESS",
                        amount = 20.0,
                        date = System.currentTimeMillis()
                    )
                )
                
                updateStateFlow { it.copy(
                    isSubscribed = true,
                    isLoading = false,
                    paymentSuccess = true
                ) }
            } catch (e: Exception) {
                // Falls back to "Payment failed" when the exception has no message, and leaves
                // isSubscribed unchanged.
                updateStateFlow { it.copy(
                    isLoading = false,
                    error = e.message ?: "Payment failed"
                ) }
            }
        }
    }
}
