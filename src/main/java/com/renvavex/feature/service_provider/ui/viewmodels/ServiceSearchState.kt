package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.Service

/**
 * UI State holder for the ServiceSearch screen.
 *
 * It holds all data required to render the UI:
 * - Query and filter values
 * - Loading states
 * - Error messages
 * - Result list
 */
data class ServiceSearchState(
    val query: String = "",
    val services: List<Service> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedCategory: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val sortBy: SortOption = SortOption.RELEVANCE,
    val categories: List<CategoryModel> = emptyList()
)
