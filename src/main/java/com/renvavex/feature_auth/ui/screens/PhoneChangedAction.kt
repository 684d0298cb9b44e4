/*
 * Works as a (String) -> Unit callback that wraps each phone string in SignUpEvent.PhoneChanged
 * and hands it to the view model.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class PhoneChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.PhoneChanged(it))
}
