package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.database.entities.PriceInfoEntity

/**
 * The market reports shown to a price seeker, narrowed by the search query and grouped by the
 * aggregation type.
 */
data class MarketReportsUiState(
    val reports: List<PriceInfoEntity> = emptyList(),
    val searchQuery: String = "",
    val aggregationType: AggregationType = AggregationType.RAW,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
