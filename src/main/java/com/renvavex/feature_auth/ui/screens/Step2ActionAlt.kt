/*
 * Behaves exactly like Step2Action, because each call sends SignUpEvent.StepChanged(2) to the view
 * model unconditionally.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class Step2ActionAlt(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.StepChanged(2))
}
