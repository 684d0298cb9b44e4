/*
 * Used on a blocked-payment prompt. It dismisses the block through the view model, then may open
 * negotiation for the blocked order.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

internal class SupplierOrderBlockedPaymentAction(private val viewModel: com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel, private val uiState: androidx.compose.runtime.State<com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementState>, private val onNavigateToNegotiate: ((String, String, String) -> kotlin.Unit)?) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementEvent.DismissPaymentBlock)

        // If blockedOrder or the callback is null, only the dismiss happens. A missing product
        // name becomes "Product", and the total is passed as text.
        uiState.value.blockedOrder?.let { order ->
            onNavigateToNegotiate?.invoke(
                order.sellerId,
                order.productName ?: "Product",
                order.totalAmount.toString()
            )
        }
    }
}
