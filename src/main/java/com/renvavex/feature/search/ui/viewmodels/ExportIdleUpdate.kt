/*
 * Clears isExporting and leaves every other state field unchanged.
 */
package com.renvavex.feature.search.ui.viewmodels

internal object ExportIdleUpdate : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        isExporting = false,
    )
}
