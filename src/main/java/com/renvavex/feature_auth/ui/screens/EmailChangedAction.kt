/*
 * Turns each email string it is invoked with into SignUpEvent.EmailChanged and passes that to
 * SignUpViewModel.onEvent without any checking.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class EmailChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) = viewModel.onEvent(SignUpEvent.EmailChanged(it))
}
