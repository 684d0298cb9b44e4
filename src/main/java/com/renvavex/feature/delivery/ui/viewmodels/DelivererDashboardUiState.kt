/*
 * Holds one immutable snapshot of the deliverer dashboard: jobs, orders, loading and error state,
 * a search query, four location filters each paired with its option list, and a notification
 * quota.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.Order

/**
 * Every field has a default, so the no-argument constructor gives an empty, not-loading, IDLE
 * state; every field is a val, so changes go through copy().
 */
data class DelivererDashboardUiState(
    val availableJobs: List<Agreement> = emptyList(),
    val assignedOrders: List<Order> = emptyList(),
    val isProMember: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val searchQuery: String = "",
    val filterRegion: String? = null,
    val filterZone: String? = null,
    val filterWoreda: String? = null,
    val filterKebele: String? = null,
    val availableRegions: List<String> = emptyList(),
    val availableZones: List<String> = emptyList(),
    val availableWoredas: List<String> = emptyList(),
    val availableKebeles: List<String> = emptyList(),
    val isAiMatchingEnabled: Boolean = false,
    val confirmationStatus: DeliveryConfirmationStatus = DeliveryConfirmationStatus.IDLE,
    val aiResponse: String? = null,
    val ratingMessage: String? = null,
    val remainingNotifications: Int? = null,
    val maxNotifications: Int? = null
)
