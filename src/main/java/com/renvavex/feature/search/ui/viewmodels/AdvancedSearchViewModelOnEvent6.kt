/*
 * Applies a zone choice as a reducer one level below region: it sets the zone and clears woreda
 * and kebele with their option lists, while region and availableZones stay as they were.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent6(
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // The cast requires a ZoneChanged event.
        return it.copy(
            zone = (event as AdvancedSearchEvent.ZoneChanged).zone,
            // Reset Lower
            woreda = "",
            kebele = "",
            availableWoredas = emptyList(),
            availableKebeles = emptyList()
        )
    }
}
