package com.renvavex.feature.delivery.ui.viewmodels

import com.renvavex.core.domain.models.Order

/**
 * State model for the Order Tracking screen.
 */
data class OrderTrackingState(
    val order: Order? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentStep: Int = 0
)
