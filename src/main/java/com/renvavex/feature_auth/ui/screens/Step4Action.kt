/*
 * Each call asks SignUpViewModel to move to step 4 by sending SignUpEvent.StepChanged(4) through
 * onEvent.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class Step4Action(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.StepChanged(4))
}
