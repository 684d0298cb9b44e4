/*
 * Resolves one plan from the static plan list for the session's user type, then asks the
 * repository whether the session user has an active subscription for it. The plan lookup is
 * synchronous, so the plan, or a "Plan not found" error, is in the state at once. The active check
 * runs in viewModelScope and reads only the first emission of the active-subscriptions flow. load
 * stores the id so that Refresh can repeat the same lookup.
 */
package com.renvavex.feature.subscription.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.SubscriptionPlanUiModel
import com.renvavex.feature.subscription.ui.screens.getSubscriptionPlansForUserType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * plan stays null when the id is unknown. isActive stays false until the repository check
 * completes.
 */
data class SubscriptionDetailUiState(
    val plan: SubscriptionPlanUiModel? = null,
    val isActive: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)

/**
 * One plan's details and whether the current user already holds it.
 */
@HiltViewModel
class SubscriptionDetailViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionDetailUiState())
    val uiState: StateFlow<SubscriptionDetailUiState> = _uiState.asStateFlow()

    /**
     * This is empty until load runs, so a Refresh before any load repeats the lookup with an empty
     * id.
     */
    private var planId: String = ""

    fun load(planId: String) {
        this.planId = planId
        val userType = UserSession.userType ?: UserType.BUYER
        val plan = getSubscriptionPlansForUserType(userType).find { it.id == planId }
        // isLoading is set even when the plan is missing, because the active check below still
        // runs.
        _uiState.update { it.copy(plan = plan, isLoading = true, error = if (plan == null) "Plan not found" else null) }
        viewModelScope.launch {
            try {
                val userId = UserSession.userId
                // With no signed-in user, the list is empty and isActive ends up false. first
                // takes a single snapshot, so later subscription changes show only after a reload.
                val active = if (userId == null) emptyList() else subscriptionRepository.getActiveSubscriptions(userId).first()
                // A plan counts as active when some subscription's planType equals the plan id.
                _uiState.update { state -> state.copy(isLoading = false, isActive = active.any { it.planType == planId }) }
            } catch (e: Exception) {
                // The error becomes the exception's message, which is null when the exception
                // carries none. That clears any earlier error text.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun onEvent(event: SubscriptionDetailEvent) {
        when (event) {
            SubscriptionDetailEvent.Refresh -> load(planId)
        }
    }
}
