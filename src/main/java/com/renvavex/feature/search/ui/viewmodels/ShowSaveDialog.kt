/*
 * Sets showSaveDialog on a state copy; HideSaveDialog reverses it.
 */
package com.renvavex.feature.search.ui.viewmodels

object ShowSaveDialog : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(showSaveDialog = true)
    }
}
