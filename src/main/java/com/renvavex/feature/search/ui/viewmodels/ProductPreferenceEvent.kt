/*
 * Closed set of events: five carry a new text value, NotificationLimitChanged carries an Int, and
 * SearchCategories and Submit are objects with no payload.
 */
package com.renvavex.feature.search.ui.viewmodels

sealed class ProductPreferenceEvent {
    data class ProductNameChanged(val name: String) : ProductPreferenceEvent()
    data class CategoryChanged(val category: String) : ProductPreferenceEvent()
    data class DeliveryPlaceChanged(val place: String) : ProductPreferenceEvent()
    data class DeliveryTimeChanged(val time: String) : ProductPreferenceEvent()
    data class PaymentTermChanged(val term: String) : ProductPreferenceEvent()
    object SearchCategories : ProductPreferenceEvent()

    // Define o limite de notificações
    data class NotificationLimitChanged(val limit: Int) : ProductPreferenceEvent()

    /**
     * As an object, Submit has a single instance, so every Submit event compares equal.
     */
    object Submit : ProductPreferenceEvent()
}
