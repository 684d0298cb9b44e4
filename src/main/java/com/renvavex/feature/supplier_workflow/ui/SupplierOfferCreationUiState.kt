/*
 * Offer creation screen state: a loading flag and an optional error message.
 */
package com.renvavex.feature.supplier_workflow.ui

data class SupplierOfferCreationUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
