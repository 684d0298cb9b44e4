/*
 * Can be passed wherever a (String) -> Unit is expected, and every call hands its text to
 * SignUpViewModel.onEvent wrapped in SignUpEvent.DetailedDescriptionChanged.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class DetailedDescriptionChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.DetailedDescriptionChanged(it))
}
