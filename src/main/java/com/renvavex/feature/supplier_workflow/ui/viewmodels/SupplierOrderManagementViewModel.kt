/*
 * Drives a supplier's order screen. UI events arrive through onEvent, which does one of three
 * things: loads the signed-in seller's orders, runs a staged one-click ship flow, or clears a
 * payment-block notice. Loading keeps one live collection job and replaces it on each reload.
 * Shipping moves fulfillmentStatus through timed steps and then calls the fulfillment
 * orchestrator. On success it resets to IDLE and reloads; a payment verification failure shows as
 * a block with amounts and the affected order instead of a generic error.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.usecase.PaymentVerificationException
import com.renvavex.core.domain.usecase.SupplierFulfillmentOrchestrator
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierOrderManagementViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val supplierFulfillmentOrchestrator: SupplierFulfillmentOrchestrator
) : BaseViewModel<SupplierOrderManagementState, SupplierOrderManagementEvent>(
    SupplierOrderManagementState()
) {

    /**
     * Holds the running orders collection so that each reload cancels the previous collector
     * instead of adding a second one.
     */
    private var loadOrdersJob: Job? = null

    init {
        // Runs the first load at construction; with no signed-in user, loadOrders returns before
        // isLoading is set.
        onEvent(SupplierOrderManagementEvent.LoadOrders)
    }

    override fun onEvent(event: SupplierOrderManagementEvent) {
        when (event) {
            is SupplierOrderManagementEvent.LoadOrders -> loadOrders()
            is SupplierOrderManagementEvent.StartOneClickShip -> {
                startOneClickShip(event.agreementId, event.orderId, event.deliveryFee)
            }
            is SupplierOrderManagementEvent.DismissPaymentBlock -> {
                // Clears every payment-block field together, so the block shows only while
                // paymentBlockedReason and its amounts are present.
                updateStateFlow { 
                    it.copy(
                        paymentBlockedReason = null, 
                        paymentAmountRequired = null,
                        paymentAmountConfirmed = null,
                        blockedOrder = null
                    ) 
                }
            }
        }
    }

    private fun loadOrders() {
        val currentSellerId = UserSession.userId ?: return
        updateStateFlow { it.copy(isLoading = true) }

        loadOrdersJob?.cancel()
        loadOrdersJob = viewModelScope.launch {
            try {
                // collectLatest keeps the job alive and applies every new emission until the next
                // load cancels it or the scope ends.
                orderRepository.getOrdersBySeller(currentSellerId).collectLatest { orders ->
                    updateStateFlow { it.copy(orders = orders, isLoading = false, error = null) }
                }
            } catch (e: CancellationException) {
                // Rethrows cancellation so that cancelling the job on reload is not reported as a
                // load error.
                throw e
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load orders") }
            }
        }
    }

    private fun startOneClickShip(agreementId: String, orderId: String, deliveryFee: Double) {
        // The order must already be in the loaded list, and an unknown id ignores the event; the
        // found order is kept for blockedOrder.
        val order = uiState.value.orders.find { it.id == orderId } ?: return
        
        viewModelScope.launch {
            // Sets processingOrderId first so the UI can tie the staged progress to one order, and
            // clears any earlier error or block.
            updateStateFlow { it.copy(fulfillmentStatus = FulfillmentStatus.SIGNING_AGREEMENT, processingOrderId = orderId, error = null, paymentBlockedReason = null) }

            // Step 1: Dispatching Logistics
            kotlinx.coroutines.delay(500)
            updateStateFlow { it.copy(fulfillmentStatus = FulfillmentStatus.DISPATCHING_LOGISTICS) }
            
            // Step 2: Logistics Fee Escrow
            kotlinx.coroutines.delay(500)
            updateStateFlow { it.copy(fulfillmentStatus = FulfillmentStatus.ESCROWING_FEE) }

            val supplierId = UserSession.userId ?: "currentSupplierId"

            val result = supplierFulfillmentOrchestrator(agreementId, supplierId, deliveryFee)

            if (result.isSuccess) {
                updateStateFlow { it.copy(fulfillmentStatus = FulfillmentStatus.SUCCESS, processingOrderId = null) }
                // SUCCESS stays visible for 1.5 s before the status drops to IDLE; loadOrders then
                // restarts collection with the current seller id.
                kotlinx.coroutines.delay(1500)
                updateStateFlow { it.copy(fulfillmentStatus = FulfillmentStatus.IDLE) }
                loadOrders() // Refresh the order list
            } else {
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Payment verification failures carry required and confirmed amounts, which
                    // stay in state until DismissPaymentBlock clears them.
                    if (error is PaymentVerificationException) {
                        updateStateFlow { 
                            it.copy(
                                fulfillmentStatus = FulfillmentStatus.IDLE, 
                                processingOrderId = null,
                                paymentBlockedReason = error.message, 
                                paymentAmountRequired = error.amountRequired,
                                paymentAmountConfirmed = error.amountConfirmed,
                                blockedOrder = order
                            ) 
                        }
                    } else {
                        // Any other failure resets the flow to IDLE and shows its message, or a
                        // fixed fallback when the message is null.
                        updateStateFlow { it.copy(error = error.message ?: "Failed to 1-Click Ship", fulfillmentStatus = FulfillmentStatus.IDLE, processingOrderId = null) }
                    }
                }
            }
        }
    }
}
