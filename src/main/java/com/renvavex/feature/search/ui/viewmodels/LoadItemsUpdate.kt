/*
 * Stores the categories as availableItems and, in the same order, their labels: the "en" name or,
 * if that is absent, the id.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class LoadItemsUpdate(private val subCats: List<CategoryModel>) :
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        availableItems = subCats,
        availableItemsStrings = subCats.map { category -> category.names["en"] ?: category.id },
    )
}
