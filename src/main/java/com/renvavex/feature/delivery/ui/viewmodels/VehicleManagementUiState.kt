/*
 * Immutable snapshot of the vehicle screen: vehicle list, loading flag, error text and add-dialog
 * visibility.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import com.renvavex.core.domain.models.Vehicle

data class VehicleManagementUiState(
    val vehicles: List<Vehicle> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val showAddDialog: Boolean = false
)
