/*
 * Forwards each UserType it is invoked with to SignUpViewModel.onEvent, wrapped in
 * SignUpEvent.UserTypeSelected, as a (UserType) -> Unit callback.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class UserTypeSelectedAction(
    private val viewModel: SignUpViewModel
) : Function1<UserType, Unit> {
    override fun invoke(it: UserType) = viewModel.onEvent(SignUpEvent.UserTypeSelected(it))
}
