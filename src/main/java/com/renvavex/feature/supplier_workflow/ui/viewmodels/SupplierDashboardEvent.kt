/*
 * Enumerates dashboard actions; both are dataless singletons compared by identity.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

sealed class SupplierDashboardEvent {
    object Refresh : SupplierDashboardEvent()
    object ToggleAiPriority : SupplierDashboardEvent()
}
