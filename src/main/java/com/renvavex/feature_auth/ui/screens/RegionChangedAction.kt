/*
 * Adapts SignUpViewModel to a (HierarchicalLocation) -> Unit callback, so each location passed in
 * is sent unchanged as SignUpEvent.RegionChanged through onEvent.
 */
package com.renvavex.feature_auth.ui.screens

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

internal class RegionChangedAction(
    private val viewModel: SignUpViewModel
) : Function1<HierarchicalLocation, Unit> {
    override fun invoke(it: HierarchicalLocation) = viewModel.onEvent(SignUpEvent.RegionChanged(it))
}
