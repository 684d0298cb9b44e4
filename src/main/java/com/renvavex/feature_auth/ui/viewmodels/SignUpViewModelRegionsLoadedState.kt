/*
 * Reducer that swaps in the given list as the available regions and leaves all other fields
 * unchanged.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class SignUpViewModelRegionsLoadedState(
    private val regions: List<HierarchicalLocation>
) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) = it.copy(availableRegions = regions)
}
