/*
 * Immutable search screen state: a loading flag, a product list and an optional error, which
 * default to idle and empty.
 */
package com.renvavex.app.navigation

import com.renvavex.core.domain.models.Product

data class SearchResultsUiState(
    val isLoading: Boolean = false,
    val products: List<Product> = emptyList(),
    val error: String? = null
)
