/*
 * Welcome screen status: loading, success, or an error that carries its message.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels

sealed class SupplierWelcomeState {
    object Loading : SupplierWelcomeState()
    object Success : SupplierWelcomeState()
    data class Error(val message: String) : SupplierWelcomeState()
}
