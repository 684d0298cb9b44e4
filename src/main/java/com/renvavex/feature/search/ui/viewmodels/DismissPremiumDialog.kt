/*
 * Returns a copy with showAdvancedSearchUpsell cleared, leaving every other field as it was.
 */
package com.renvavex.feature.search.ui.viewmodels

object DismissPremiumDialog : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(showAdvancedSearchUpsell = false)
    }
}
