package com.renvavex.feature_auth.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpState
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

/*
 * Moves on to step 3 only once a user type has been selected.
 */
internal class Step3IfUserTypeSelectedAction(
    private val viewModel: SignUpViewModel,
    private val stateDelegate: State<SignUpState>
) : Function0<Unit> {
    override fun invoke() {
        // The state is read on each call, so the latest selection counts; with none, nothing is
        // sent.
        if (stateDelegate.value.selectedUserType != null) {
            viewModel.onEvent(SignUpEvent.StepChanged(3))
        }
    }
}
