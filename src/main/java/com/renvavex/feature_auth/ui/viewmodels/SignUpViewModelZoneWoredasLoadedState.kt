/*
 * Reducer that replaces the available woreda options with the given list and leaves all other
 * fields unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelZoneWoredasLoadedState(
    private val woredas: List<HierarchicalLocation>
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(availableWoredas = woredas)
}
