/*
 * Immutable UI state for a product dashboard; as a data class, it is updated by copying it with
 * changed fields.
 */
package com.renvavex.feature_products.ui.viewmodels

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductStats
import com.renvavex.core.domain.models.UserType

/**
 * Defaults describe an idle, empty buyer view with no error and no selected category.
 */
data class ProductDashboardState(
    val isLoading: Boolean = false,
    val products: List<Product> = emptyList(),
    val stats: ProductStats = ProductStats(),
    val filters: ProductFilters = ProductFilters(),
    val userType: UserType = UserType.BUYER,
    val error: String? = null,
    val selectedCategory: String? = null,
    val categories: List<String> = emptyList()
)
