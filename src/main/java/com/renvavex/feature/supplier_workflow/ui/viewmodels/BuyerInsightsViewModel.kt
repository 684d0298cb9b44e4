/*
 * Drives a buyer-insights screen for suppliers by turning UI events into updates of one state
 * object held by the base view model. On creation it starts collecting the user's active
 * subscriptions, the analytics-dashboard gate and the category list, and each stream writes its
 * own fields through updateStateFlow. Loading analytics depends on the canAccessAnalytics flag
 * that the gate stream sets, so a request made before the gate allows access shows the upsell
 * instead. Match alerts are collected only once a MATCH_ALERTS subscription appears, and each
 * reload cancels the earlier collectors through the stored jobs.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.GetBuyerDemandAnalyticsUseCase
import com.renvavex.core.domain.usecases.SubscribeToBuyerInsightsUseCase
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.BuyerInsightsRepository
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerInsightsViewModel @Inject constructor(
    private val getBuyerDemandAnalyticsUseCase: GetBuyerDemandAnalyticsUseCase,
    private val subscribeToBuyerInsightsUseCase: SubscribeToBuyerInsightsUseCase,
    private val buyerInsightsRepository: BuyerInsightsRepository,
    private val categoryRepository: CategoryRepository,
    private val subscriptionGateChecker: SubscriptionGateChecker
) : BaseViewModel<BuyerInsightsState, BuyerInsightsEvent>(BuyerInsightsState()) {

    /**
     * Holding these jobs lets a repeated loadSubscriptions or loadAlerts cancel the earlier
     * collector instead of adding a second one that writes to the same state fields.
     */
    private var subscriptionsJob: Job? = null
    private var gateJob: Job? = null
    private var alertsJob: Job? = null

    init {
        loadSubscriptions()
        loadCategories()
        loadSubscriptions()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            categoryRepository.getSectors().collectLatest { categories ->
                updateStateFlow { it.copy(availableCategories = categories) }
            }
        }
    }

    /**
     * Refresh restarts the subscription and gate collectors, then reloads analytics for the
     * category already in state. SelectCategory only records the choice, and loading needs a
     * separate LoadAnalytics event.
     */
    override fun onEvent(event: BuyerInsightsEvent) {
        when (event) {
            is BuyerInsightsEvent.LoadAnalytics -> loadAnalytics(event.category)
            is BuyerInsightsEvent.Subscribe -> subscribe(event.category, event.tier)
            is BuyerInsightsEvent.SendOffer -> sendOffer(event.alertId, event.price, event.quantity, event.message)
            BuyerInsightsEvent.Refresh -> {
                loadSubscriptions()
                loadAnalytics(uiState.value.selectedCategory)
            }
            is BuyerInsightsEvent.DismissUpsell -> updateStateFlow { it.copy(showAnalyticsUpsell = false) }
            is BuyerInsightsEvent.SelectCategory -> updateStateFlow {
                it.copy(selectedCategory = event.category.id, selectedCategoryName = event.category.name)
            }
        }
    }

    private fun loadSubscriptions() {
        // With no user id in UserSession nothing is collected, so subscriptions, alerts and the
        // gate flags keep their defaults from BuyerInsightsState.
        val userId = UserSession.userId ?: return
        subscriptionsJob?.cancel()
        subscriptionsJob = viewModelScope.launch {
            buyerInsightsRepository.getActiveSubscriptions(userId).collectLatest { subs ->
                updateStateFlow { it.copy(subscriptions = subs) }
                // This check runs on every emission, and loadAlerts cancels its earlier job each
                // time, so only one alerts collector stays active.
                if (subs.any { it.tier == BuyerInsightsTier.MATCH_ALERTS }) {
                    loadAlerts(userId)
                }
            }
        }
        gateJob?.cancel()
        gateJob = viewModelScope.launch {
            subscriptionGateChecker.getGateState(userId, SubscriptionFeature.ANALYTICS_DASHBOARD)
                .collect { gate ->
                    updateStateFlow { it.copy(
                        canAccessAnalytics = gate.isAllowed,
                        currentTariff = gate.currentTariff
                    ) }
                }
        }
    }

    private fun loadAnalytics(categoryId: String) {
        // The gate flag is read at call time, so if the gate stream has not emitted yet, the
        // default value in BuyerInsightsState decides.
        if (!uiState.value.canAccessAnalytics) {
            updateStateFlow { it.copy(showAnalyticsUpsell = true, selectedCategory = categoryId) }
            return
        }
        updateStateFlow { it.copy(isLoading = true, selectedCategory = categoryId) }
        viewModelScope.launch {
            try {
                categoryRepository.getCategoryById(categoryId).collect { category ->
                    val categoryName = category?.names?.get("en") ?: categoryId
                    updateStateFlow { it.copy(selectedCategoryName = categoryName) }
                }
                // This starts only after the category flow above completes, because collect
                // suspends until its flow ends.
                getBuyerDemandAnalyticsUseCase(categoryId).collect { analytics ->
                    updateStateFlow { it.copy(analytics = analytics, isLoading = false) }
                }
            } catch (e: Exception) {
                // This catch covers both flows, so an exception from either one clears isLoading
                // and stores a message.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load analytics") }
            }
        }
    }

    private fun subscribe(category: String, tier: BuyerInsightsTier) {
        val userId = UserSession.userId ?: return
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val result = subscribeToBuyerInsightsUseCase(userId, category, tier)
                if (result.isSuccess) {
                    val subscription = result.getOrNull()
                    updateStateFlow { it.copy(isLoading = false) }
                }
                // The use case reports failure as a failed Result, while thrown exceptions reach
                // the catch below; in both cases isLoading is cleared.
                result.exceptionOrNull()?.let { e ->
                    updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Subscription failed") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    private fun loadAlerts(supplierId: String) {
        alertsJob?.cancel()
        alertsJob = viewModelScope.launch {
            buyerInsightsRepository.getMatchAlerts(supplierId).collect { alerts ->
                updateStateFlow { it.copy(alerts = alerts) }
            }
        }
    }

    /**
     * Success leaves the state unchanged, and only a failed Result writes an error message.
     */
    private fun sendOffer(alertId: String, price: Double, quantity: Int, message: String) {
        viewModelScope.launch {
            buyerInsightsRepository.sendOffer(alertId, price, quantity, message)
                .onSuccess { }
                .onFailure { e ->
                    updateStateFlow { it.copy(error = e.message ?: "Failed to send offer") }
                }
        }
    }
}
