/*
 * Immutable product list state; defaults to an empty list, not loading, no error.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import com.renvavex.core.domain.models.Product

data class SupplierProductManagementState(
    val products: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
