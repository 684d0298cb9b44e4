/*
 * A stateless reducer for the start of a search: it sets isLoading and clears any earlier error,
 * so an old message is not shown during the new search.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

// ✅ Start Loading
internal object AdvancedSearchViewModelPerformSearch2 : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            isLoading = true,
            error = null
        )
    }
}
