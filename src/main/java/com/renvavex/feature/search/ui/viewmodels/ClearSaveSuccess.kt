package com.renvavex.feature.search.ui.viewmodels

/**
 * Holds no state, so one shared instance serves every dispatch. It resets only isFilterSaved.
 */
object ClearSaveSuccess : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(isFilterSaved = false)
    }
}
