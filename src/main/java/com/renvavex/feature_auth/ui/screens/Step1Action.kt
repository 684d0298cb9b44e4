/*
 * Works as a no-argument callback that asks the view model to switch to step 1 through
 * SignUpEvent.StepChanged on every call.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class Step1Action(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.StepChanged(1))
}
