/*
 * Stores QueryChanged.query untrimmed as query; built with another event, invoke throws
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetQuery(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(query = (event as AdvancedSearchEvent.QueryChanged).query)
    }
}
