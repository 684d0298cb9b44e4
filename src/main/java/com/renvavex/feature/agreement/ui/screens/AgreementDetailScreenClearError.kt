/*
 * Sends AgreementEvent.ClearError to the view model when invoked, wrapping that dispatch as a
 * plain no-argument callback.
 */
package com.renvavex.feature.agreement.ui.screens

import com.renvavex.feature.agreement.ui.viewmodels.AgreementEvent
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel

internal class AgreementDetailScreenClearError(
    private val viewModel: AgreementViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(AgreementEvent.ClearError)
    }
}
