/*
 * A reducer built from a caught exception that ends loading and shows the exception's message, and
 * it falls back to "Search failed" when that message is null.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

// ❌ Failure
internal class AdvancedSearchViewModelPerformSearchFailure(
    private val e: Exception
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            isLoading = false,
            error = e.message ?: "Search failed"
        )
    }
}
