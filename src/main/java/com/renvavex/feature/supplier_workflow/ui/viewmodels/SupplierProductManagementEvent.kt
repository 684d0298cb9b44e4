/*
 * Sealed event set whose only case is the LoadProducts request.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

sealed class SupplierProductManagementEvent {
    object LoadProducts : SupplierProductManagementEvent()
}
