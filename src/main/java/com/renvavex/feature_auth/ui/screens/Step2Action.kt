/*
 * Invoking it sends SignUpEvent.StepChanged(2) to the view model without checking any condition
 * first.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class Step2Action(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.StepChanged(2))
}
