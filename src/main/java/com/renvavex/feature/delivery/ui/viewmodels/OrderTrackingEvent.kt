package com.renvavex.feature.delivery.ui.viewmodels

/**
 * Event definitions for the Order Tracking screen.
 */
sealed class OrderTrackingEvent {
    data class LoadOrder(val orderId: String) : OrderTrackingEvent()
    object ConfirmDelivery : OrderTrackingEvent()
    object Refresh : OrderTrackingEvent()
}
