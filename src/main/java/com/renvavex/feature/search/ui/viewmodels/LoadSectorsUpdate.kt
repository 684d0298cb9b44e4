/*
 * Stores the categories as availableSectors and, in the same order, their labels: the "en" name
 * or, if that is absent, the category id.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class LoadSectorsUpdate(private val sectors: List<CategoryModel>) :
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        availableSectors = sectors,
        availableSectorsStrings = sectors.map { category -> category.names["en"] ?: category.id },
    )
}
