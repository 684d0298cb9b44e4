/*
 * Closed set of inputs for creating an order; because it is sealed, a when over these cases needs
 * no else branch.
 */
package com.renvavex.feature_orders.ui.viewmodels

sealed class CreateOrderEvent {
    data class LoadOrderContext(
        val productId: String,
        val agreementId: String? = null,
        val notificationPurchaseId: String? = null,
    ) : CreateOrderEvent()
    /**
     * Quantity arrives as raw text, not a number.
     */
    data class UpdateQuantity(val quantity: String) : CreateOrderEvent()
    data class UpdateDeliveryDetails(val details: String) : CreateOrderEvent()
    data class UpdatePaymentMethod(val method: String) : CreateOrderEvent()
    object SubmitOrder : CreateOrderEvent()
    object ClearInsufficientFunds : CreateOrderEvent()
}
