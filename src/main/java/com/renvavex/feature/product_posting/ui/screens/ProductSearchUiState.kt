/*
 * Immutable search state; new values come from copies, and a null error means no failure.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.Product

data class ProductSearchUiState(
    val isLoading: Boolean = false,
    val query: String = "",
    val searchResults: List<Product> = emptyList(),
    val error: String? = null
)
