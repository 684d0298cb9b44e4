/*
 * Immutable snapshot of the service detail screen, copied to change; defaults mean nothing loaded,
 * no error, quantity one at HOUR, zero total, commission not agreed.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.Service

data class ServiceDetailState(
    val service: Service? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isBookingInitiated: Boolean = false,
    val selectedPeriod: BookingPeriod = BookingPeriod.HOUR,
    val quantity: Int = 1,
    val totalAmount: Int = 0,
    val agreedToCommission: Boolean = false
)
