/*
 * Adapts the view model into a (HierarchicalLocation) -> Unit callback, and every call passes its
 * location unchanged inside SignUpEvent.WoredaChanged to onEvent.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class WoredaChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<HierarchicalLocation, Unit> {
    override fun invoke(it: HierarchicalLocation) = viewModel.onEvent(SignUpEvent.WoredaChanged(it))
}
