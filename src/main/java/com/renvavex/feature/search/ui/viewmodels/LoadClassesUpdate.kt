/*
 * Stores the categories as availableClasses and, in the same order, their labels: the "en" name
 * or, if that is absent, the category id.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class LoadClassesUpdate(private val subCats: List<CategoryModel>) :
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        availableClasses = subCats,
        availableClassesStrings = subCats.map { category -> category.names["en"] ?: category.id },
    )
}
