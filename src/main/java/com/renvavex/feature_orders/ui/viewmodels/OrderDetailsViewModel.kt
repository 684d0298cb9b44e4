/*
 * Drives an order-details screen: onEvent sends LoadOrder to a repository fetch and
 * ConfirmDelivery to a status update, each run in viewModelScope. Both paths first clear error and
 * raise a busy flag, then lower that flag with either the result or the exception message.
 * Confirming needs an order that is already loaded.
 */
package com.renvavex.feature_orders.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Order
import com.renvavex.core.repository.OrderRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : BaseViewModel<OrderDetailsState, OrderDetailsEvent>(OrderDetailsState()) {

    override fun onEvent(event: OrderDetailsEvent) {
        when (event) {
            is OrderDetailsEvent.LoadOrder -> loadOrder(event.orderId)
            is OrderDetailsEvent.ConfirmDelivery -> confirmDelivery()
        }
    }

    private fun loadOrder(orderId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true, error = null) }
            try {
                val order = orderRepository.getOrderById(orderId)
                updateStateFlow { it.copy(order = order, isLoading = false) }
            } catch (e: Exception) {
                // A null exception message falls back to fixed text, so error is non-null after
                // any failed load.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load order") }
            }
        }
    }

    private fun confirmDelivery() {
        // With no loaded order there is no id, so the event is silently dropped.
        val orderId = uiState.value.order?.id ?: return
        viewModelScope.launch {
            updateStateFlow { it.copy(isConfirming = true, error = null) }
            try {
                orderRepository.updateOrderStatus(orderId, "DELIVERED")
                // Instead of refetching, the shown order is copied with both status fields set to
                // the string sent to the repository and actualDelivery stamped in epoch
                // milliseconds.
                val updated: Order? = uiState.value.order?.copy(
                    status = "DELIVERED",
                    deliveryStatus = "DELIVERED",
                    actualDelivery = System.currentTimeMillis()
                )
                updateStateFlow { it.copy(isConfirming = false, order = updated, confirmationSuccess = true) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isConfirming = false, error = e.message ?: "Failed to confirm delivery") }
            }
        }
    }
}
