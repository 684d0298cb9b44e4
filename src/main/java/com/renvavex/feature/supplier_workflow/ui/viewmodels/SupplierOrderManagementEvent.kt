package com.renvavex.feature.supplier_workflow.ui.viewmodels

/**
 * One-Click-Fulfillment events.
 */
sealed class SupplierOrderManagementEvent {
    /** Reset payment block dialog state. */
    object DismissPaymentBlock : SupplierOrderManagementEvent()
    /** Supplier starts one-click shipping for an order. */
    data class StartOneClickShip(
        val agreementId: String,
        val orderId: String,
        val deliveryFee: Double,
    ) : SupplierOrderManagementEvent()

    /**
     * Requests the order list. It carries no data, so one shared instance serves every dispatch.
     */
    object LoadOrders : SupplierOrderManagementEvent()
}
