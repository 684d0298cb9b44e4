/*
 * Loading, success or message-carrying error states for the agreement detail screen.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed class AgreementDetailState {
    object Loading : AgreementDetailState()
    object Success : AgreementDetailState()
    data class Error(val message: String) : AgreementDetailState()
}
