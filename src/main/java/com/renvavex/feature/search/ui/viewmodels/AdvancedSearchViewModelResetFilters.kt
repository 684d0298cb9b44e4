package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption

import kotlin.jvm.internal.Lambda

internal object AdvancedSearchViewModelResetFilters : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // Returns every filter to its default, radiusKm back to 50.0 and sort to RELEVANCE, and
        // drops past results so hasSearched is false; sector choices and option lists are kept.
        return it.copy(
            query = "",
            minPrice = "",
            maxPrice = "",

            // ✅ Reset Location
            region = "",
            zone = "",
            woreda = "",
            kebele = "",

            categories = emptyList(),
            verifiedOnly = false,
            minRating = 0f,
            sortOption = SortOption.RELEVANCE,

            // Clear list filters
            conditions = emptyList(),
            features = emptyList(),
            sellerTypes = emptyList(),
            errorMessage = null,
            useCurrentLocation = false,
            radiusKm = 50.0,

            // Clear previous search
            hasSearched = false,
            productResults = null,
            requirementResults = null
        )
    }
}
