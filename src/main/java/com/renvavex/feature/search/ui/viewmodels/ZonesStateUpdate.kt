/*
 * Stores the zone list together with a label list that matches it index for index.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

class ZonesStateUpdate(
    private val zones: List<HierarchicalLocation>
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Each label is the "en" name, or the id when the names map has no "en" entry.
        return state.copy(
            availableZones = zones,
            availableZonesStrings = zones.map { it.names["en"] ?: it.id }
        )
    }
}
