/*
 * Immutable snapshot of the product video screen; every field has a default, so
 * ProductVideoUiState() is the empty starting state.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.Product

data class ProductVideoUiState(
    val isLoading: Boolean = false,
    val product: Product? = null,
    val videoUrl: String? = null,
    val selectedVideoUri: String? = null,
    val isUploadSuccess: Boolean = false,
    val error: String? = null
)
