/*
 * Computes performance figures from the earnings history and publishes them as
 * PerformanceStatsUiState. Loading starts once when the view model is created and goes on only if
 * a current user exists. The earnings flow is then collected for as long as viewModelScope lives,
 * so each non-null earnings value recomputes and replaces the figures.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PerformanceStatsViewModel @Inject constructor(
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(PerformanceStatsUiState())
    val uiState: StateFlow<PerformanceStatsUiState> = _uiState.asStateFlow()

    init {
        loadStats()
    }

    private fun loadStats() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // With no current user, loading stops and the state keeps its zero defaults and no
                // error.
                val user = userRepository.getCurrentUser() ?: run {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }
                
                // Stats are derived from the earnings history
                deliveryRepository.getDelivererEarnings().filterNotNull().collect { earnings ->
                    val completedOrders = earnings.history.filter { it.status == "DELIVERED" }
                    // Every history entry counts as a delivery, whatever its status. For example,
                    // 8 entries with 6 "DELIVERED" give successRate 75.0 and totalDistanceKm
                    // 124.0.
                    val totalDeliveries = earnings.history.size
                    
                    // Rating and on-time rate are constants; only the count, success rate and
                    // distance follow the history. An empty history gives 0 deliveries, a success
                    // rate of 0.0 rather than a division by zero, and a distance of 0.0.
                    _uiState.update {
                        it.copy(
                            rating = 4.5,
                            totalDeliveries = totalDeliveries,
                            successRate = if (totalDeliveries > 0) (completedOrders.size.toDouble() / totalDeliveries) * 100 else 0.0,
                            onTimeRate = 95.0, // Fixed value
                            totalDistanceKm = totalDeliveries * 15.5, // Average 15.5km per delivery
                            isLoading = false
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception with no message leaves error null, so the screen sees loading end
                // with no error text.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}
