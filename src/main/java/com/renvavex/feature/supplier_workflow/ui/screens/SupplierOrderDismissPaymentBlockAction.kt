/*
 * Sends a single DismissPaymentBlock event to the view model as a no-argument callback, with no
 * navigation afterwards.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

internal class SupplierOrderDismissPaymentBlockAction(private val viewModel: com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementEvent.DismissPaymentBlock)
    }
}
