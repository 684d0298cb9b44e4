/*
 * Stores the sub-category list together with a label list whose entries match it index for index.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

class SubItemsStateUpdate(
    private val subCats: List<CategoryModel>
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Each label is the "en" name, or the id when the names map has no "en" entry.
        return state.copy(
            availableSubItems = subCats,
            availableSubItemsStrings = subCats.map { it.names["en"] ?: it.id }
        )
    }
}
