/*
 * Applies a region choice to the search state as a reducer: it sets the new region and empties the
 * zone, woreda and kebele picks together with their option lists.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent5( // Location
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(
        it: AdvancedSearchState
    ): AdvancedSearchState {
        // Clearing the lower levels keeps a zone, woreda or kebele from an earlier region from
        // staying attached to the new one; the event must be RegionChanged or the cast throws.
        return it.copy(
            region = (event as AdvancedSearchEvent.RegionChanged).region,

            // ✅ Reset Lower Levels
            zone = "",
            woreda = "",
            kebele = "",

            // Clear Cache
            availableZones = emptyList(),
            availableWoredas = emptyList(),
            availableKebeles = emptyList()
        )
    }
}
