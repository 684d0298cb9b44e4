/*
 * Adds one OrderCard per order in the state to a lazy list and wires each card's ship and
 * negotiate callbacks. Shipping sends StartOneClickShip to the view model. Negotiating calls the
 * optional navigation callback with the seller id, the product name and the total.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

internal class SupplierOrderManagementOrdersContent(private val uiState: androidx.compose.runtime.State<com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementState>, private val viewModel: com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel, private val onNavigateToNegotiate: ((String, String, String) -> kotlin.Unit)?) : (LazyListScope) -> Unit {

    override fun invoke(LazyColumn: LazyListScope) {
        val orders = uiState.value.orders
        LazyColumn.items(
            count = orders.size,
            key = null,
            contentType = { null }
        ) { index ->
            val order = orders[index]
            // Both conditions must hold. A matching order id while the status is IDLE still counts
            // as not processing, and cards that are not processing always show IDLE.
            val isProcessing = uiState.value.fulfillmentStatus != com.renvavex.feature.supplier_workflow.ui.viewmodels.FulfillmentStatus.IDLE && uiState.value.processingOrderId == order.id

            // The delivery fee is 5% of the total, so 200.0 gives 10.0. A missing agreementId is
            // sent as an empty string, and a missing product name as "Product".
            OrderCard(
                order = order,
                isProcessing = isProcessing,
                currentStatus = if (isProcessing) uiState.value.fulfillmentStatus else com.renvavex.feature.supplier_workflow.ui.viewmodels.FulfillmentStatus.IDLE,
                onOneClickShip = {
                    viewModel.onEvent(
                        com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementEvent.StartOneClickShip(
                            agreementId = order.agreementId ?: "",
                            orderId = order.id,
                            deliveryFee = order.totalAmount * 0.05
                        )
                    )
                },
                onNegotiate = {
                    onNavigateToNegotiate?.invoke(
                        order.sellerId,
                        order.productName ?: "Product",
                        order.totalAmount.toString()
                    )
                }
            )
        }
    }
}
