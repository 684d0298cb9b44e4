/*
 * Reducer that replaces the available kebele options with the given list and leaves the selections
 * and the error unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelWoredaKebelesLoadedState(
    private val kebeles: List<HierarchicalLocation>
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(availableKebeles = kebeles)
}
