package com.renvavex.feature.search.ui.viewmodels

/**
 * Holds no state, so one shared instance serves every dispatch. It resets only saveSuccess.
 */
object ClearSaveSuccess : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(saveSuccess = false)
    }
}
