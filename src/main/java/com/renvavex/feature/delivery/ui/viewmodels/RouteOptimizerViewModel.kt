/*
 * Builds the route screen's state from the delivery repository's stream of route optimizations.
 * Loading starts at construction: it checks for a current user, then turns each non-null result
 * into ordered pickup and dropoff waypoints plus a time and distance summary. All state sits in
 * one private mutable flow exposed read-only, and each change replaces the whole snapshot through
 * copy.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class RouteOptimizerViewModel @Inject constructor(
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(RouteOptimizerUiState())
    val uiState: StateFlow<RouteOptimizerUiState> = _uiState.asStateFlow()

    init {
        loadWaypoints()
    }

    private fun loadWaypoints() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val currentUser = userRepository.getCurrentUser()
                if (currentUser != null) {
                    // Collection suspends here while the stream keeps emitting. Each result
                    // rebuilds the whole waypoint list, so priorities set by
                    // updateWaypointPriority are lost on the next emission.
                    deliveryRepository.getRouteOptimizations().filterNotNull().collect { result ->
                        // Each order becomes a pickup stop followed by its dropoff stop
                        val waypoints = result.optimizedRoute.mapIndexed { index, order ->
                            listOf(
                                Waypoint(
                                    id = "${order.id}_pickup",
                                    type = WaypointType.PICKUP,
                                    address = "Supplier Location (Product: ${order.productId})",
                                    description = "Pickup: Order ${order.id}",
                                    order = index * 2
                                ),
                                Waypoint(
                                    id = "${order.id}_dropoff",
                                    type = WaypointType.DROPOFF,
                                    address = "Customer Address (${order.userId})",
                                    description = "Dropoff: Order ${order.id}",
                                    order = index * 2 + 1
                                )
                            )
                        }.flatten()
                        
                        // The order at index 2 yields stops 4 and 5, so n orders give stops 0 to
                        // 2n-1, each pickup just before its dropoff. Any earlier error is left in
                        // place.
                        _uiState.update { it.copy(
                            waypoints = waypoints,
                            isLoading = false,
                            optimizationSummary = "Estimated Time: ${result.estimatedTotalTime}, Distance: ${result.estimatedTotalDistance}"
                        )}
                    }
                } else {
                    // Without a user the stream is never collected, so waypoints stay empty.
                    _uiState.update { it.copy(isLoading = false, error = "No current user") }
                }
            } catch (e: Exception) {
                // Covers failures in the user lookup and in the collection. The error may be null
                // if the exception has no message.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun optimizeRoute() {
        viewModelScope.launch {
            // Both updates run back to back without suspending, so a collector may never see
            // isOptimizing as true. No repository call is made, and the summary is fixed text.
            _uiState.update { it.copy(isOptimizing = true) }
            _uiState.update { it.copy(
                isOptimizing = false,
                optimizationSummary = "Route optimized! Estimated travel time reduced by 15%."
            )}
        }
    }

    fun updateWaypointPriority(waypointId: String, priority: Int) {
        // Every waypoint with a matching id gets the new priority. An unknown id leaves the
        // contents unchanged.
        val updatedWaypoints = _uiState.value.waypoints.map { if (it.id == waypointId) it.copy(priority = priority) else it }
        _uiState.update { state ->
            state.copy(waypoints = updatedWaypoints)
        }
    }
}
