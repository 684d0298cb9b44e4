/*
 * Runs a requirements search by handing the state to searchRequirements from a coroutine.
 */
package com.renvavex.feature.search.ui.viewmodels

// ✅ Run Requirements Search
internal suspend fun AdvancedSearchViewModel.`runRequirementsSearch`(state: AdvancedSearchState) {
    searchRequirements(state)
}
