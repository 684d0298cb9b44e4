/*
 * Takes userType from the Initialize event, so it must be built with Initialize or throws
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetUserType(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(userType = (event as AdvancedSearchEvent.Initialize).userType)
    }
}
