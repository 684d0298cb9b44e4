/*
 * Returns a copy with showSaveDialog false, undoing what ShowSaveDialog sets.
 */
package com.renvavex.feature.search.ui.viewmodels

object HideSaveDialog : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(showSaveDialog = false)
    }
}
