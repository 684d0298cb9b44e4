/*
 * Stores the locations as availableRegions and, in the same order, their labels: the "en" name or,
 * if that is absent, the location id.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

internal class LoadRegionsUpdate(
    private val regions: List<HierarchicalLocation>
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        availableRegions = regions,
        availableRegionsStrings = regions.map { location -> location.names["en"] ?: location.id }
    )
}
