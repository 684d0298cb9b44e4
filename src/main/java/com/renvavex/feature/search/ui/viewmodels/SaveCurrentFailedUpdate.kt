package com.renvavex.feature.search.ui.viewmodels

/**
 * State update for save current filter - exception occurred
 *
 * Extracted from AdvancedSearchViewModel.saveCurrentFilter callback
 */
internal class SaveCurrentFailedUpdate(
    private val exception: Exception,
) : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * A null exception message is rendered as the text "null" in the error string.
     */
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState =
        state.copy(
            error = "Failed to save filter: ${exception.message}"
        )
}
