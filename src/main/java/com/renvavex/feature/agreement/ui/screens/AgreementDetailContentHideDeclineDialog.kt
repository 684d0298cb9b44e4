/*
 * Hides the decline dialog by setting the shared state to false, without declining the agreement.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class AgreementDetailContentHideDeclineDialog(
    private val showDeclineDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeclineDialog.value = false
    }
}
