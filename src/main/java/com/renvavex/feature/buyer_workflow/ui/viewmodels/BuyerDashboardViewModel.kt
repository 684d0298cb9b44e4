/*
 * Backs the buyer dashboard screen by merging several repository streams into one shared state
 * object through updateStateFlow. A Refresh event starts the notification and requirement loads,
 * and the init block then starts a cart observer. Each long-running collector is stored in a Job
 * field so that a later refresh can cancel it before launching a replacement. AI selection reads
 * the requirement list that the requirements collector has already placed in state, so it can only
 * find requirements after that stream has emitted. Every load returns without doing anything when
 * UserSession has no user id.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.ai_matching.domain.usecases.RunBuyerMatchingUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerDashboardViewModel @Inject constructor(
    private val requirementRepository: BuyerRequirementRepository,
    private val agreementRepository: AgreementRepository,
    private val userRepository: UserRepository,
    private val notificationCartRepository: NotificationCartRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationRepository: NotificationRepository,
    private val runBuyerMatchingUseCase: RunBuyerMatchingUseCase,
) : BaseViewModel<BuyerDashboardState, BuyerDashboardEvent>(BuyerDashboardState()) {

    /**
     * These hold the running collectors of endless flows, so a repeated Refresh cancels the old
     * collector and no duplicate keeps writing to state.
     */
    private var requirementsJob: Job? = null
    private var subscriptionJob: Job? = null
    private var activitiesJob: Job? = null

    /**
     * Refresh is sent before cart observation begins, and both read UserSession.userId once, at
     * the moment the view model is created.
     */
    init {
        onEvent(BuyerDashboardEvent.Refresh)
        observeCart()
    }

    private fun observeCart() {
        // With no session user, no cart collector is ever started, and cartItemCount keeps its
        // default from the initial state.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            notificationCartRepository.getCart(userId).collect { cart ->
                updateStateFlow { it.copy(cartItemCount = cart.items.size) }
            }
        }
    }

    /**
     * Refresh starts activities before requirements, but each one runs in its own coroutine, so
     * they finish in no fixed order.
     */
    override fun onEvent(event: BuyerDashboardEvent) {
        when (event) {
            is BuyerDashboardEvent.Refresh -> {
                loadRecentActivities()
                loadRequirements()
            }
            is BuyerDashboardEvent.RunAiSelection -> {
                runAiSelection(event.requirementId)
            }
            is BuyerDashboardEvent.ClearAiMessage -> {
                updateStateFlow { it.copy(aiMessage = null) }
            }
        }
    }

    private fun loadRequirements() {
        val userId = UserSession.userId ?: return
        
        requirementsJob?.cancel()
        requirementsJob = viewModelScope.launch {
            requirementRepository.getRequirementsByBuyer(userId).collect { data ->
                updateStateFlow { it.copy(requirements = data) }
            }
        }

        // This is a one-shot lookup rather than a flow, so isAiMatchingEnabled changes only on the
        // next Refresh. A null user leaves the previous value in place.
        viewModelScope.launch {
            val user = userRepository.getUserById(userId)
            if (user != null) {
                updateStateFlow { it.copy(isAiMatchingEnabled = user.isAiMatchingEnabled) }
            }
        }

        subscriptionJob?.cancel()
        subscriptionJob = viewModelScope.launch {
            // Emissions of null are ignored, so remainingNotifications and maxNotifications keep
            // their last values rather than being cleared.
            subscriptionRepository.getActiveNotificationSubscription(userId).collect { sub ->
                if (sub != null) {
                    updateStateFlow { 
                        it.copy(
                            remainingNotifications = sub.remainingNotifications,
                            maxNotifications = sub.maxNotifications
                        )
                    }
                }
            }
        }
    }

    private fun loadRecentActivities() {
        val userId = UserSession.userId ?: return
        // isLoading is cleared by the first emission of the notifications flow or by a failure,
        // not when the flow completes.
        updateStateFlow { it.copy(isLoading = true) }
        
        activitiesJob?.cancel()
        activitiesJob = viewModelScope.launch {
            // Cancellation is rethrown so that cancelling activitiesJob on Refresh stops the
            // coroutine instead of being handled like a load failure.
            try {
                notificationRepository.getUserNotifications(userId).collect { notifications ->
                    val format = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
                    // Only the first five notifications are kept, in the order the repository
                    // emits them; for example, eight notifications yield five activities.
                    val activities = notifications.take(5).map { n ->
                        val time = format.format(Date(n.createdAt))
                        // Only product-match and payment-confirmation notifications get their own
                        // icon; every other type shares the generic bell icon.
                        val icon = when(n.type) {
                            NotificationType.PRODUCT_MATCH -> Icons.Default.ShoppingCart
                            NotificationType.PAYMENT_CONFIRMATION -> Icons.Default.Payment
                            else -> Icons.Default.Notifications
                        }
                        RecentActivity(n.title, n.message, time, icon)
                    }
                    updateStateFlow { it.copy(recentActivities = activities, isLoading = false) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false) }
            }
        }
    }

    private fun runAiSelection(requirementId: String) {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            
            // The lookup searches only the requirements already held in state. If the requirements
            // stream has not emitted yet, or the id is absent, the user sees "Requirement not
            // found."
            val requirement = uiState.value.requirements.find { it.id == requirementId }
            if (requirement == null) {
                updateStateFlow { it.copy(isLoading = false, aiMessage = "Requirement not found.") }
                return@launch
            }
            
            // Only the product name is passed to the matcher. The returned Result decides which
            // message appears in aiMessage, and ClearAiMessage later resets it to null.
            val result = runBuyerMatchingUseCase(userId, requirement.productName)
            
            if (result.isSuccess) {
                updateStateFlow { 
                    it.copy(
                        isLoading = false, 
                        aiMessage = "AI has successfully analyzed the market and found matches for '${requirement.productName}'. View your received offers to see the top recommendations."
                    ) 
                }
            } else {
                updateStateFlow { it.copy(isLoading = false, aiMessage = "AI matching failed: ${result.exceptionOrNull()?.message}") }
            }
        }
    }
}
