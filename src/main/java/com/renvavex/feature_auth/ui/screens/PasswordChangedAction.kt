/*
 * Relays each password string it receives, as is, to SignUpViewModel.onEvent inside
 * SignUpEvent.PasswordChanged, and keeps no copy of it here.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class PasswordChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.PasswordChanged(it))
}
