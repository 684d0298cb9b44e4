/*
 * A stateless reducer that marks the search as finished by setting isSearchComplete, and it does
 * not change isLoading or the results.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal object AdvancedSearchViewModelPerformSearch1 : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(isSearchComplete = true)
    }
}
