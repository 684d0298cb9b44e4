/*
 * Loads promotions from the repository into dashboard state as soon as the view model is created,
 * through the single LoadPromotions event. Each list the repository emits is reduced to summary
 * figures and stored with the list. A thrown exception ends collection and sets an error message
 * instead.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.repository.PromotionRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class PromotionDashboardViewModel @Inject constructor(
    private val promotionRepository: PromotionRepository
) : BaseViewModel<PromotionDashboardState, PromotionDashboardEvent>(PromotionDashboardState()) {

    /**
     * Constructing the view model starts the first load without waiting for an event from the
     * screen.
     */
    init {
        onEvent(PromotionDashboardEvent.LoadPromotions)
    }

    override fun onEvent(event: PromotionDashboardEvent) {
        when (event) {
            is PromotionDashboardEvent.LoadPromotions -> loadPromotions()
        }
    }

    private fun loadPromotions() {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // Collection lasts as long as the flow keeps emitting, and each emission replaces
                // the list and figures and clears any earlier error.
                promotionRepository.getActivePromotions().collect { promotions ->
                    val stats = calculatePromotionStats(promotions)
                    updateStateFlow { state ->
                        state.copy(
                            promotions = promotions,
                            isLoading = false,
                            activePromotionsCount = stats.activeCount,
                            totalUsage = stats.totalUsage,
                            conversionRate = stats.conversionRate,
                            error = null
                        )
                    }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "Failed to load promotions: ${e.message}") }
            }
        }
    }

    private fun calculatePromotionStats(promotions: List<Promotion>): PromotionStats {
        val activeCount = promotions.count { it.isValid() }
        val totalUsage = promotions.sumOf { it.usedCount }
        // An empty list gives 0.0 rather than dividing by zero; for usedCount values 2, 4 and 0
        // the result is 6 / 3 * 100 = 600.0.
        val conversionRate = if (promotions.isNotEmpty()) {
            (totalUsage.toDouble() / promotions.size) * 100
        } else {
            0.0
        }

        return PromotionStats(
            activeCount = activeCount,
            totalUsage = totalUsage,
            conversionRate = conversionRate
        )
    }
}
