/*
 * Holds category list state: items, a loading flag and error text.
 */
package com.renvavex.feature.product_posting.ui.screens

data class ProductCategoriesUiState(
    val categories: List<ProductCategory> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
