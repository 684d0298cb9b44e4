/*
 * Defines the demand alert actions: changing the product type or either preference flag, adding a
 * subscription, deleting one by id, and refreshing.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

/**
 * Because the class is sealed, a when over these events can cover every case without an else
 * branch.
 */
sealed class SupplierDemandAlertsEvent {
    data class ProductTypeChanged(val type: String) : SupplierDemandAlertsEvent()
    data class NegotiablePreferenceChanged(val prefer: Boolean) : SupplierDemandAlertsEvent()
    data class DeliveryPreferenceChanged(val prefer: Boolean) : SupplierDemandAlertsEvent()
    object AddSubscription : SupplierDemandAlertsEvent()
    data class DeleteSubscription(val id: String) : SupplierDemandAlertsEvent()
    object Refresh : SupplierDemandAlertsEvent()
}
