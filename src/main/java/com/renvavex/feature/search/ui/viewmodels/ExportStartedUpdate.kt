package com.renvavex.feature.search.ui.viewmodels

internal object ExportStartedUpdate : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * Starting an export also clears successMessage; other fields keep their values.
     */
    override fun invoke(it: AdvancedSearchState) = it.copy(
        isExporting = true,
        successMessage = null,
    )
}
