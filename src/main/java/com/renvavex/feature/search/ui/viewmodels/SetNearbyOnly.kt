/*
 * Copies NearbyOnlyToggled.nearbyOnly into nearbyOnly; any other event type makes invoke throw
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetNearbyOnly(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(nearbyOnly = (event as AdvancedSearchEvent.NearbyOnlyToggled).nearbyOnly)
    }
}
