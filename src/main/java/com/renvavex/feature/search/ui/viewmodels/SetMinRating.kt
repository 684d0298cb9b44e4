/*
 * Stores MinRatingChanged.rating as minRating as given; another event type makes invoke throw
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetMinRating(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(minRating = (event as AdvancedSearchEvent.MinRatingChanged).rating)
    }
}
