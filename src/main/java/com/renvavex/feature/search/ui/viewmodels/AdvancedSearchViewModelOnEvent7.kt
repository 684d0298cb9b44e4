/*
 * Applies a woreda choice as a reducer: it sets woreda and clears kebele with its options, and the
 * higher levels and their option lists keep their values.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent7(
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // Requires a WoredaChanged event, else the cast throws.
        return it.copy(
            woreda = (event as AdvancedSearchEvent.WoredaChanged).woreda,
            // Reset Lower
            kebele = "",
            availableKebeles = emptyList()
        )
    }
}
