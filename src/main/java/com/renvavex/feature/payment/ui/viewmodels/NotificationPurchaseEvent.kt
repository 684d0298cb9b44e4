/*
 * Sealed set of user actions for the notification purchase screen. Only two carry data, a chosen
 * tariff or a payment-method string, while the other six are singletons, so an exhaustive `when`
 * over the type must handle all eight cases.
 */
package com.renvavex.feature.payment.ui.viewmodels

import com.renvavex.core.domain.models.NotificationTariff

sealed class NotificationPurchaseEvent {
    data class SelectTariff(val tariff: NotificationTariff) : NotificationPurchaseEvent()
    data class SelectPaymentMethod(val method: String) : NotificationPurchaseEvent()
    object IncreaseQuantity : NotificationPurchaseEvent()
    object DecreaseQuantity : NotificationPurchaseEvent()
    object ProcessPayment : NotificationPurchaseEvent()
    object RequestAiBulkConsultation : NotificationPurchaseEvent()
    object ApplyAiRecommendation : NotificationPurchaseEvent()
    object ClearPaymentUrl : NotificationPurchaseEvent()
}
