/*
 * Copies a SearchFilter into the form state as strings, with each null field becoming an empty
 * string, and sets isLoading.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter

internal class ApplyFilterUpdate(private val filter: SearchFilter) : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * Category splits on commas and drops blank parts, so "a,,b" gives ["a", "b"] and null gives
     * an empty list.
     */
    override fun invoke(it: AdvancedSearchState) = it.copy(
        query = filter.query ?: "",
        minPrice = filter.minPrice?.toString() ?: "",
        maxPrice = filter.maxPrice?.toString() ?: "",
        region = filter.region ?: "",
        zone = filter.zone ?: "",
        woreda = filter.woreda ?: "",
        kebele = filter.kebele ?: "",
        selectedCategories = filter.category?.split(",")?.filter { category -> category.isNotBlank() } ?: emptyList(),
        isLoading = true,
    )
}
