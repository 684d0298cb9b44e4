/*
 * Applies a kebele choice as a reducer; kebele is the lowest location level, so nothing is cleared
 * and only kebele changes in the copy.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent8( // Kebele (End of chain)
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // Requires a KebeleChanged event, else the cast throws.
        return it.copy(
            kebele = (event as AdvancedSearchEvent.KebeleChanged).kebele
        )
    }
}
