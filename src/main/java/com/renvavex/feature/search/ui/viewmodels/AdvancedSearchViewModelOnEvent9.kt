package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent9(
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // A new sector clears the sub-sector, brand, model and tag choices plus all their option
        // lists; selected features stay and only featureOptions clear.
        return it.copy(
            sectorId = (event as AdvancedSearchEvent.SectorChanged).sectorId,

            // ✅ Reset Downstream
            subSectorOptions = emptyList(),
            brands = emptyList(),
            brandOptions = emptyList(),
            models = emptyList(),
            modelOptions = emptyList(),
            tags = emptyList(),
            subSectorId = null,
            brandId = null,
            modelId = null,
            tagOptions = emptyList(),
            featureOptions = emptyList()
        )
    }
}
