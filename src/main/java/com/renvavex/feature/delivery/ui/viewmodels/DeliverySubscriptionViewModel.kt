/*
 * Records a paid Delivery Pro subscription for the signed-in user and reports progress through a
 * single observable UI state. The purchase runs as three suspend writes in a fixed order: a fee
 * transaction, then a revenue entry, then the subscription record. Each write starts only after
 * the one before it returns. A throw at any step skips the remaining writes and ends in an error
 * state.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Revenue
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class DeliverySubscriptionViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val financialRepository: FinancialRepository,
    private val revenueRepository: RevenueRepository
) : ViewModel() {

    /**
     * Only this class writes the state; screens read it through the read-only view on the next
     * line.
     */
    private val _uiState = MutableStateFlow(DeliverySubscriptionUiState())
    val uiState: StateFlow<DeliverySubscriptionUiState> = _uiState.asStateFlow()

    /**
     * Records a Pro subscription that has already been paid for; it takes no payment itself.
     */
    fun purchaseSubscription(fee: Double, count: Int, region: String, zone: String) {
        // Runs before the coroutine starts, so the loading flag shows at once and any error from
        // an earlier attempt is cleared.
        _uiState.update { it.copy(isLoading = true, error = null) }
        
        // The work is tied to the view model's scope, so clearing the view model cancels any
        // writes still pending.
        viewModelScope.launch {
            try {
                // With no current user this throws before anything is written, and the message
                // shown is "User session not found".
                val userId = userRepository.getCurrentUser()?.id ?: throw Exception("User session not found")
                
                // 1. Record the subscription fee transaction
                financialRepository.recordExternalTransaction(
                    userId = userId,
                    type = TransactionType.SUBSCRIPTION_FEE,
                    amount = fee,
                    description = "Delivery Pro Subscription ($count notifications, $region-$zone)"
                )

                // 2. Record revenue
                val revenueId = java.util.UUID.randomUUID().toString()
                // The revenue date is epoch milliseconds, while the subscription below uses Date
                // objects for its start and end.
                val revenue = Revenue(
                    id = revenueId,
                    userId = userId,
                    type = "DELIVERER_SUBSCRIPTION",
                    amount = fee,
                    date = System.currentTimeMillis()
                )
                revenueRepository.createRevenue(revenue)
                
                // 3. Create subscription record
                val subscription = Subscription(
                    id = java.util.UUID.randomUUID().toString(),
                    userId = userId,
                    userType = UserType.DELIVERER,
                    subscriptionType = SubscriptionType.DELIVERY_SERVICE,
                    planType = "DELIVERY_PRO",
                    status = "ACTIVE",
                    startDate = Date(),
                    endDate = Date(System.currentTimeMillis() + (30L * 24L * 60L * 60L * 1000L)), // 30 days
                    isAutoRenew = true,
                    notificationCount = count,
                    maxNotifications = count,
                    remainingNotifications = count,
                    totalPaid = fee,
                    subscriptionDetails = SubscriptionDetails(
                        purpose = PurchasePurpose.OTHER,
                        productType = "General Goods",
                        productCategory = "All",
                        quantity = count,
                        priceRange = null,
                        deliveryMethod = null,
                        deliveryPlace = zone,
                        deliveryTime = null,
                        paymentMethod = null,
                        paymentTerm = null,
                        location = region,
                        dateRange = null
                    ),
                    filters = SubscriptionFilters(
                        locations = listOf(region, zone)
                    )
                )
                // The same count fills notificationCount, maxNotifications, remainingNotifications
                // and quantity. For example, count 50 starts with 50 of 50 remaining. The end date
                // adds 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Int's maximum,
                // so the Long literals are needed.
                subscriptionRepository.createSubscription(subscription)
                
                // paymentSuccess is set only after all three writes succeed, and nothing in this
                // class resets it.
                _uiState.update { it.copy(isLoading = false, paymentSuccess = true) }
            } catch (e: Exception) {
                // Any Exception from the three writes lands here. When the exception has no
                // message, the fixed fallback text is shown instead.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to process subscription") }
            }
        }
    }
}
