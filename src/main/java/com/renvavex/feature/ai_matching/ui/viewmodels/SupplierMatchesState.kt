/*
 * Loading, Success and Error states for supplier matches; only Error carries a message.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

sealed class SupplierMatchesState {
    object Loading : SupplierMatchesState()
    object Success : SupplierMatchesState()
    data class Error(val message: String) : SupplierMatchesState()
}
