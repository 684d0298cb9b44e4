/*
 * A sealed set of five notification cart actions, so a when expression over it can be exhaustive
 * without an else branch.
 */
package com.renvavex.feature.notification.ui.viewmodels

// ==================== EVENT MODEL ====================
sealed class NotificationCartEvent {
    data class UpdateItem(
        val itemId: String,
        val notificationCount: Int,
        val enableAiConsultation: Boolean
    ) : NotificationCartEvent()

    data class RemoveItem(val itemId: String) : NotificationCartEvent()
    /**
     * Actions without a payload are singleton objects, compared by identity.
     */
    object ClearCart : NotificationCartEvent()
    object ProceedToCheckout : NotificationCartEvent()
    object DismissError : NotificationCartEvent()
}
