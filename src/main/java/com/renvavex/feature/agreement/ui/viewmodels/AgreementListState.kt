/*
 * Loading, success or message-carrying error states for the agreement list screen.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed class AgreementListState {
    object Loading : AgreementListState()
    object Success : AgreementListState()
    data class Error(val message: String) : AgreementListState()
}
