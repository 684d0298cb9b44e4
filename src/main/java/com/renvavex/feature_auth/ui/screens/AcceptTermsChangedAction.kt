/*
 * Adapts a SignUpViewModel into a one-argument Boolean callback, and each call forwards its value
 * unchanged inside SignUpEvent.AcceptTermsChanged.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class AcceptTermsChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = viewModel.onEvent(SignUpEvent.AcceptTermsChanged(it))
}
