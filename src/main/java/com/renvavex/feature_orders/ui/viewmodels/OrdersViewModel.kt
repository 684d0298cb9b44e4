/*
 * Loads the signed-in user's orders into OrdersState when the view model is created, and again on
 * a LoadOrders or Refresh event. The user id and type are read from UserSession. Suppliers get the
 * orders placed with them as seller, and other users get their own orders. Each list the
 * repository emits replaces the orders and clears the loading flag and error.
 */
package com.renvavex.feature_orders.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.core.domain.models.UserType
import javax.inject.Inject

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository
) : BaseViewModel<OrdersState, OrdersEvent>(OrdersState()) {

    init {
        // Loading starts at construction, so the screen gets data without sending an event first.
        onEvent(OrdersEvent.LoadOrders)
    }

    override fun onEvent(event: OrdersEvent) {
        when (event) {
            OrdersEvent.LoadOrders -> loadOrders()
            OrdersEvent.Refresh -> loadOrders()
            else -> Unit
        }
    }

    private fun loadOrders() {
        execute {
            updateStateFlow { it.copy(isLoading = true) }
            val userId = UserSession.userId
            val isSupplier = UserSession.userType == UserType.SUPPLIER
            updateStateFlow { it.copy(isSupplier = isSupplier) }

            if (userId != null) {
                // Suppliers see orders placed with them, everyone else sees their own orders
                val ordersFlow = if (isSupplier) {
                    orderRepository.getOrdersBySeller(userId)
                } else {
                    orderRepository.getUserOrders(userId)
                }

                // collect suspends until the flow completes, so each later emission updates the
                // state too.
                ordersFlow.collect { orders ->
                    updateStateFlow { it.copy(orders = orders, isLoading = false, error = null) }
                }
            } else {
                // Without a user id no query is made, and loading stops with an error message.
                updateStateFlow { it.copy(isLoading = false, error = "User not logged in") }
            }
        }
    }
}
