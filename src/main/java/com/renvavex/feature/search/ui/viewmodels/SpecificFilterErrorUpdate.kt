/*
 * Sets error to a fixed prefix plus the exception's message, which appears as "null" when the
 * exception has no message.
 */
package com.renvavex.feature.search.ui.viewmodels

class SpecificFilterErrorUpdate(
    private val e: Exception
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        return state.copy(
            error = "Failed to load specific filter: ${e.message}"
        )
    }
}
