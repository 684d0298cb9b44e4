/*
 * Reducer that replaces the available zone options with the given list and keeps the selections
 * and the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelRegionZonesLoadedState(
    private val zones: List<HierarchicalLocation>
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(availableZones = zones)
}
