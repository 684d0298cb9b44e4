/*
 * Ends an export after a failure by clearing isExporting and storing an error text that carries
 * the exception's message.
 */
package com.renvavex.feature.search.ui.viewmodels

internal class ExportFailedUpdate(private val e: Exception) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        isExporting = false,
        error = "Export failed: ${e.message}",
    )
}
