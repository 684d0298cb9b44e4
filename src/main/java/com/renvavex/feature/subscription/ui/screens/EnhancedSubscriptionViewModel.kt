/*
 * Fills the plan list synchronously from the static plans for a user type. Then, when a user is
 * signed in, it keeps activePlanIds in step with the repository's active-subscriptions flow for as
 * long as viewModelScope lives. Each emission replaces the whole set. A failure in the flow is
 * caught and ignored, leaving the last set in place.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * activePlanIds stays empty until the first emission arrives, so every plan is offered as
 * choosable at first.
 */
data class EnhancedSubscriptionUiState(
    val plans: List<SubscriptionPlanUiModel> = emptyList(),
    val activePlanIds: Set<String> = emptySet()
)

/**
 * The plans offered to a user type, and which of them the user already holds.
 */
@HiltViewModel
class EnhancedSubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(EnhancedSubscriptionUiState())
    val uiState: StateFlow<EnhancedSubscriptionUiState> = _uiState.asStateFlow()

    fun loadPlans(userType: UserType) {
        _uiState.update { it.copy(plans = getSubscriptionPlansForUserType(userType)) }
        // Without a session user it returns after setting the plans, and activePlanIds keeps its
        // earlier value.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            try {
                // collect keeps running and updates the set on each emission. For example,
                // subscriptions with planType values "a" and "a" give the set {"a"}.
                subscriptionRepository.getActiveSubscriptions(userId).collect { subscriptions ->
                    _uiState.update { state -> state.copy(activePlanIds = subscriptions.map { it.planType }.toSet()) }
                }
            } catch (e: Exception) {
                // Without the active plans every plan is simply offered.
            }
        }
    }
}
