/*
 * Works as a no-argument callback that sends SignUpEvent.SignUpClicked to the view model each time
 * it is invoked.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class SignUpClickedAction(
    private val viewModel: SignUpViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(SignUpEvent.SignUpClicked)
}
