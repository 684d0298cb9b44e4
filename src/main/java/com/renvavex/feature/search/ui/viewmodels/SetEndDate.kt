/*
 * Copies EndDateChanged.date into endDate; built with any other event, invoke throws
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetEndDate(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(endDate = (event as AdvancedSearchEvent.EndDateChanged).date)
    }
}
