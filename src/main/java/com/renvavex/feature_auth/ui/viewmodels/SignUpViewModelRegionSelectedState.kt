/*
 * Reducer for choosing a region: it stores the region's name and blanks zone, woreda and kebele
 * along with their option lists, so nothing from the old region remains, and it clears the error.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelRegionSelectedState(
    private val region: HierarchicalLocation
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(
        region = region.name,
        zone = "",
        woreda = "",
        kebele = "",
        availableKebeles = emptyList(),
        availableZones = emptyList(),
        availableWoredas = emptyList(),
        error = null
    )
}
