/*
 * Drives an order-tracking screen: events from onEvent become repository calls on viewModelScope,
 * and each result is written into the single OrderTrackingState flow that the screen observes. A
 * load tries the order repository first, falls back to the delivery orders, and derives a progress
 * step from the status. Confirming writes DELIVERED and then reloads, so the order shown comes
 * from the repository.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.OrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrderTrackingViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val deliveryRepository: DeliveryRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OrderTrackingState())
    val uiState: StateFlow<OrderTrackingState> = _uiState.asStateFlow()

    fun onEvent(event: OrderTrackingEvent) {
        when (event) {
            is OrderTrackingEvent.LoadOrder -> loadOrder(event.orderId)
            // Refresh reloads using the id of the order already in state; if no order is loaded,
            // it does nothing.
            OrderTrackingEvent.Refresh -> _uiState.value.order?.let { loadOrder(it.id) }
            OrderTrackingEvent.ConfirmDelivery -> confirmDelivery()
        }
    }

    private fun loadOrder(orderId: String) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so overlapping loads are not cancelled and
            // whichever finishes last sets the state.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // A deliverer's job is a delivery order of the backend, which this app may not hold
                val order = orderRepository.getOrderById(orderId)
                    ?: deliveryRepository.getDeliveryOrders().single().find { it.id == orderId }
                if (order != null) {
                    _uiState.update { 
                        it.copy(
                            order = order, 
                            isLoading = false,
                            currentStep = calculateStep(order.status, order.deliveryStatus)
                        ) 
                    }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = "Order not found") }
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load order") }
            }
        }
    }

    private fun confirmDelivery() {
        // The order is read before launching, so the id confirmed is that of the order shown when
        // the event arrived.
        val currentOrder = _uiState.value.order ?: return
        viewModelScope.launch {
            try {
                orderRepository.updateOrderStatus(currentOrder.id, "DELIVERED")
                // The reload runs in a new coroutine with its own loading and error handling, and
                // this one does not wait for it.
                loadOrder(currentOrder.id)
            } catch (e: Exception) {
                // A failure is shown as an error message; the order stays as it was
                _uiState.update { it.copy(error = e.message ?: "Failed to confirm delivery") }
            }
        }
    }

    /**
     * Maps the order status to a progress index from 0 to 3. For example, IN_TRANSIT gives 2, and
     * any unlisted status falls back to 0 like PENDING.
     */
    private fun calculateStep(status: String, deliveryStatus: String?): Int {
        return when (status) {
            "PENDING" -> 0
            "CONFIRMED", "PROCESSING" -> 1
            "SHIPPED", "IN_TRANSIT" -> 2
            "DELIVERED" -> 3
            else -> 0
        }
    }
}
