/*
 * Loads promotion metrics for the session user when the view model is created and turns each
 * emitted metrics value into a new PromotionAnalyticsState. onEvent routes LoadAnalytics to
 * loadAnalytics, which sets the loading flag, then collects the repository flow in viewModelScope.
 * Each emission replaces the totals, the rate and the top list. A thrown exception ends collection
 * and stores its message as the error.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import androidx.lifecycle.viewModelScope

import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.utils.UserSession

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * PromotionAnalyticsViewModel
 *
 * - Carga métricas a partir de PromotionRepository.getPromotionMetrics(userId)
 * - Actualiza PromotionAnalyticsState con totales, tasa de conversión y top promociones
 */

@dagger.hilt.android.lifecycle.HiltViewModel
class PromotionAnalyticsViewModel @Inject constructor(
    private val promotionRepository: PromotionRepository
) : BaseViewModel<PromotionAnalyticsState, PromotionAnalyticsEvent>(PromotionAnalyticsState()) {

    override fun onEvent(event: PromotionAnalyticsEvent) {
        when (event) {
            is PromotionAnalyticsEvent.LoadAnalytics -> loadAnalytics()
        }
    }

    /**
     * Starts the load once at construction, so the screen needs to send no first event.
     */
    init {
        onEvent(PromotionAnalyticsEvent.LoadAnalytics)
    }

    private fun loadAnalytics() {
        // Without a logged-in user, metrics are requested for the fixed id "anonymous".
        val userId = UserSession.userId ?: "anonymous"
        // Set before launching, so loading shows until the first emission or an error.
        updateStateFlow { it.copy(isLoading = true) }

        viewModelScope.launch {
            // Each emission clears isLoading and error; totalPromotions is the size of the
            // top-performing list, so three top entries give 3.
            try {
                // Recolectar métricas expuestas por PromotionRepository
                promotionRepository.getPromotionMetrics(userId).collect { metrics ->
                    updateStateFlow {
                        // 3.
                        it.copy(
                            totalPromotions = metrics.topPerformingPromotions.size,
                            totalUsage = metrics.totalUsage,
                            averageSuccessRate = metrics.conversionRate,
                            totalRevenueImpact = metrics.totalRevenueImpact,
                            topPromotions = metrics.topPerformingPromotions.map { tp ->
                                TopPromotion(
                                    code = tp.code,
                                    usageCount = tp.usageCount,
                                    revenueImpact = tp.revenueImpact
                                )
                            },
                            isLoading = false,
                            error = null
                        )
                    }
                }
            } catch (e: Exception) {
                // Falls back to a fixed text when the exception has no message.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load analytics") }
            }
        }
    }
}
