/*
 * Maps a max-price event to a state reducer that returns a copy of the given state with only
 * maxPrice replaced.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent4( // Handle Max Price Change
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // The cast throws ClassCastException unless the held event is MaxPriceChanged.
        return it.copy(maxPrice = (event as AdvancedSearchEvent.MaxPriceChanged).price)
    }
}
