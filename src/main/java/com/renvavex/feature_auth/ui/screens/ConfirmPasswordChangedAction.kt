/*
 * Acts as a (String) -> Unit callback that forwards each confirm-password string, unedited, to the
 * view model as SignUpEvent.ConfirmPasswordChanged.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class ConfirmPasswordChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.ConfirmPasswordChanged(it))
}
