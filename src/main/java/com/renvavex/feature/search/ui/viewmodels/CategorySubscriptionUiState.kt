package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

// Data class for the UI state
data class CategorySubscriptionUiState(
    val categories: List<CategoryItemState> = emptyList(),
    val navigationStack: List<CategoryModel> = emptyList(),
    val isLoading: Boolean = false,
    val userType: String = "PERSONAL_BUYER",
    val error: String? = null,
)
