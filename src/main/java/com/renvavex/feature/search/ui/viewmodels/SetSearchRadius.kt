/*
 * Copies SearchRadiusChanged.radius into searchRadius unchanged; any other event type makes invoke
 * throw ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetSearchRadius(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(searchRadius = (event as AdvancedSearchEvent.SearchRadiusChanged).radius)
    }
}
