/*
 * Reducer for choosing a zone: it stores the zone's name, blanks woreda and kebele along with
 * their option lists, and clears the error, while the region and zone options stay.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelZoneSelectedState(
    private val zone: HierarchicalLocation
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(
        zone = zone.name,
        woreda = "",
        kebele = "",
        availableWoredas = emptyList(),
        availableKebeles = emptyList(),
        error = null
    )
}
