/*
 * Immutable screen state holding saved search filters, a loading flag and an optional error.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.database.entities.SearchFilterEntity

data class SavedComparisonsUiState(
    val comparisons: List<SearchFilterEntity> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
