/*
 * Serves as a (String) -> Unit handler that relays each national ID string to the view model as
 * SignUpEvent.NationalIdChanged.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class NationalIdChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.NationalIdChanged(it))
}
