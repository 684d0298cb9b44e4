/*
 * Packages the decline action as a no-argument callback: it first hides the decline dialog through
 * the shared state, then calls onDeclineAgreement.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class AgreementDetailContentDeclineAgreement(
    private val onDeclineAgreement: () -> Unit,
    private val showDeclineDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeclineDialog.value = false
        onDeclineAgreement()
    }
}
