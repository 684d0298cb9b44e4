/*
 * Copies HasVideoToggled.hasVideo into hasVideo; any other event type makes invoke throw
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetHasVideo(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(hasVideo = (event as AdvancedSearchEvent.HasVideoToggled).hasVideo)
    }
}
