/*
 * Closed set of buyer actions on a tracked order, so a when expression can cover every case.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

sealed class BuyerOrderTrackingEvent {
    data class LoadOrder(val orderId: String) : BuyerOrderTrackingEvent()
    /**
     * This is the only case keyed by an agreement ID rather than an order ID.
     */
    data class ConfirmDelivery(val agreementId: String) : BuyerOrderTrackingEvent()
    data class RateProduct(val orderId: String, val rating: Int, val review: String) : BuyerOrderTrackingEvent()
    data class RateDelivery(val orderId: String, val rating: Int, val review: String) : BuyerOrderTrackingEvent()
}
