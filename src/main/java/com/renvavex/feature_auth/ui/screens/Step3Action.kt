/*
 * Sends SignUpEvent.StepChanged(3) on every call, without the user-type check that
 * Step3IfUserTypeSelectedAction applies first.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class Step3Action(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.StepChanged(3))
}
