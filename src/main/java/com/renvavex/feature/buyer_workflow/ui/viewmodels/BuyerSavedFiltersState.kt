package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter

/**
 * State for saved filters screen
 */
data class BuyerSavedFiltersState(
    val isLoading: Boolean = false,
    val filters: List<SearchFilter> = emptyList(),
    val error: String? = null
)
