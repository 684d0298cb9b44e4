/*
 * Adds a category name to the selected categories if it is absent, or removes it if it is present.
 */
package com.renvavex.feature.search.ui.viewmodels

/**
 * State update for toggling a category in search
 *
 * Extracted from AdvancedSearchViewModel.toggleCategory callback
 */
internal class ToggleCategoryUpdate(
    private val category: String,
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Works on a new list, so the previous state's list is left untouched.
        val updatedCategories = state.selectedCategories.toMutableList()
        if (updatedCategories.contains(category)) {
            // With [A, B], toggling A gives [B].
            updatedCategories.remove(category)
        } else {
            updatedCategories.add(category)
        }
        return state.copy(selectedCategories = updatedCategories)
    }
}
