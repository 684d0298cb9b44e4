/*
 * Immutable tracking state whose defaults give an empty, not-loading, error-free starting value.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.Order

data class BuyerOrderTrackingState(
    val order: Order? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
