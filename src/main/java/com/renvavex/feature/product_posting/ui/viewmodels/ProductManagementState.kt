package com.renvavex.feature.product_posting.ui.viewmodels

import com.renvavex.core.domain.models.Product

/**
 * The seller's products, the loading flag, the last error and the last AI analysis text.
 */
data class ProductManagementState(
    val products: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val aiResponse: String? = null
)
