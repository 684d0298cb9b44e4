/*
 * Builds the supplier dashboard figures by watching the signed-in seller's products, orders and
 * notification subscription, and by reading their user record once. A refresh event, also sent on
 * construction, reads the stored user id, cancels earlier collectors and starts new ones. Each
 * collector copies only its own fields into the shared state, so their updates can land in any
 * order. The toggle event flips the AI priority flag in state only.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierDashboardViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager,
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel<SupplierDashboardState, SupplierDashboardEvent>(SupplierDashboardState()) {

    /**
     * Holds the long-running flow collectors so the next refresh can cancel them; the one-shot
     * user lookup is not kept because it finishes on its own.
     */
    private val collectorJobs = mutableListOf<Job>()

    override fun onEvent(event: SupplierDashboardEvent) {
        when (event) {
            is SupplierDashboardEvent.Refresh -> loadDashboardData()
            is SupplierDashboardEvent.ToggleAiPriority -> toggleAiPriority()
        }
    }

    /**
     * Runs after collectorJobs is initialised because it is declared above; moving this block
     * higher would let the refresh touch an uninitialised list.
     */
    init {
        onEvent(SupplierDashboardEvent.Refresh)
    }

    private fun loadDashboardData() {
        execute {
            updateStateFlow { it.copy(isLoading = true) }
            // Without a stored user id the block stops before any collector starts, and the
            // loading flag set above stays as it is.
            val userId = preferencesManager.userId.first() ?: return@execute
            // Cancelling first keeps repeated refreshes from leaving duplicate collectors writing
            // the same fields.
            collectorJobs.forEach { it.cancel() }
            collectorJobs.clear()

            collectorJobs += viewModelScope.launch {
                productRepository.getProductsBySeller(userId).collect { products ->
                    val totalViews = products.sumOf { it.viewCount }
                    val totalAgreements = products.sumOf { it.agreementCount }
                    val activeCount = products.count { it.isActive }

                    updateStateFlow { it.copy(
                        activeProductsCount = activeCount,
                        totalViews = totalViews,
                        totalAgreements = totalAgreements
                    ) }
                }
            }

            // AI priority follows the user's matching setting
            viewModelScope.launch {
                // Loading is cleared only here, and only when the user is found; the flows never
                // touch isLoading.
                userRepository.getUserById(userId)?.let { user ->
                    updateStateFlow { it.copy(
                        isAiPriorityEnabled = user.isAiMatchingEnabled,
                        isLoading = false
                    ) }
                }
            }

            collectorJobs += viewModelScope.launch {
                subscriptionRepository.getActiveNotificationSubscription(userId).collect { sub ->
                    if (sub != null) {
                        updateStateFlow { state -> state.copy(
                            remainingNotifications = sub.remainingNotifications,
                            maxNotifications = sub.maxNotifications
                        ) }
                    }
                }
            }

            collectorJobs += viewModelScope.launch {
                orderRepository.getOrdersBySeller(userId).collect { orders ->
                    val pending = orders.count { it.status == "PENDING" }
                    // Orders of 20 PENDING, 30 SHIPPED and 50 CANCELLED give pending 1 and revenue
                    // 50.
                    val revenue = orders.filter { it.status != "CANCELLED" }.sumOf { it.totalAmount }

                    updateStateFlow { it.copy(
                        pendingOrdersCount = pending,
                        totalRevenue = revenue
                    ) }
                }
            }
        }
    }

    private fun toggleAiPriority() {
        // Reads the flag inside the update lambda so the flip starts from the current state; the
        // user record is not changed.
        updateStateFlow { it.copy(isAiPriorityEnabled = !it.isAiPriorityEnabled) }
    }
}
