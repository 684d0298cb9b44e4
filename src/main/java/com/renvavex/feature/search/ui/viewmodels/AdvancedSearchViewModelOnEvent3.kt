/*
 * Maps a min-price event to a state reducer that returns a copy of the given state with only
 * minPrice replaced.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent3( // Handle Min Price Change
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // The cast throws ClassCastException unless the held event is MinPriceChanged.
        return it.copy(minPrice = (event as AdvancedSearchEvent.MinPriceChanged).price)
    }
}
