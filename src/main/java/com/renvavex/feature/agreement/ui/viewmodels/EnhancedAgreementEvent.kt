/*
 * Defines the fixed set of UI actions that the agreement view model's onEvent dispatches on:
 * refresh, or sign one agreement as buyer or supplier.
 */
package com.renvavex.feature.agreement.ui.viewmodels

// Events the UI can trigger
sealed interface EnhancedAgreementEvent {
    object Refresh : EnhancedAgreementEvent
    data class SignAsBuyer(val agreementId: String) : EnhancedAgreementEvent
    data class SignAsSupplier(val agreementId: String) : EnhancedAgreementEvent
}
