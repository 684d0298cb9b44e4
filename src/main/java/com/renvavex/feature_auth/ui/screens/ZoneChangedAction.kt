/*
 * Sends each HierarchicalLocation given to it to SignUpViewModel.onEvent as
 * SignUpEvent.ZoneChanged, and keeps only the view model reference as state.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class ZoneChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<HierarchicalLocation, Unit> {
    override fun invoke(it: HierarchicalLocation) = viewModel.onEvent(SignUpEvent.ZoneChanged(it))
}
