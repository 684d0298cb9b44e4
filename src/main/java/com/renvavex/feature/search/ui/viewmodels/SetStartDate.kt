/*
 * Copies StartDateChanged.date into startDate without comparing it to endDate; other events throw
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetStartDate(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(startDate = (event as AdvancedSearchEvent.StartDateChanged).date)
    }
}
