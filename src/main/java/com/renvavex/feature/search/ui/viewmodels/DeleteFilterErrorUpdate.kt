/*
 * Sets the state's error text to a delete-failure message that includes the exception's message.
 */
package com.renvavex.feature.search.ui.viewmodels

internal class DeleteFilterErrorUpdate(private val e: Exception) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(error = "Failed to delete filter: ${e.message}")
}
