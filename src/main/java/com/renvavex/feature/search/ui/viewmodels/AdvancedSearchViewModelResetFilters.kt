package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption

import kotlin.jvm.internal.Lambda

internal object AdvancedSearchViewModelResetFilters : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // Returns every filter to its default, searchRadius back to 50.0 and sort to RELEVANCE, and
        // drops past results so isSearchComplete is false; sector choices and option lists are kept.
        return it.copy(
            query = "",
            minPrice = "",
            maxPrice = "",

            // ✅ Reset Location
            region = "",
            zone = "",
            woreda = "",
            kebele = "",

            selectedCategories = emptyList(),
            minRating = 0f,
            sortBy = SortOption.RELEVANCE,

            error = null,
            nearbyOnly = false,
            searchRadius = 50.0,

            // Clear previous search
            isSearchComplete = false,
            searchResultsProducts = emptyList(),
            searchResultsRequirements = emptyList()
        )
    }
}
