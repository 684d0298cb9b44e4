/*
 * Forwards each HierarchicalLocation it receives to SignUpViewModel.onEvent as
 * SignUpEvent.KebeleChanged, and holds no state beyond the view model reference.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class KebeleChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<HierarchicalLocation, Unit> {
    override fun invoke(it: HierarchicalLocation) = viewModel.onEvent(SignUpEvent.KebeleChanged(it))
}
