/*
 * Holds the vehicle screen's state in one state flow and fills it from DeliveryRepository's
 * vehicle flow as soon as the view model is created. Adding builds a Vehicle for the current user
 * and saves it through the repository, then appends it locally and closes the dialog. Deleting
 * only filters the local list. Any later emission of the repository flow replaces the whole list.
 */
package com.renvavex.feature.delivery.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Vehicle
import com.renvavex.core.domain.models.VehicleType
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The deliverer's vehicles: listed from and added through the delivery repository.
 */
@HiltViewModel
class VehicleManagementViewModel @Inject constructor(
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(VehicleManagementUiState())
    val uiState: StateFlow<VehicleManagementUiState> = _uiState.asStateFlow()

    init {
        loadVehicles()
    }

    /**
     * The collect does not return while the flow keeps emitting, so this coroutine stays active
     * for the view model's life. Each emission replaces the list and ends loading.
     */
    private fun loadVehicles() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                deliveryRepository.getVehicles().collect { vehicles ->
                    _uiState.update { it.copy(vehicles = vehicles, isLoading = false) }
                }
            } catch (e: Exception) {
                // A failure from getVehicles or from the flow stops collection. The message falls
                // back to a fixed text when the exception has none.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load vehicles") }
            }
        }
    }

    fun toggleAddDialog(show: Boolean) {
        _uiState.update { it.copy(showAddDialog = show) }
    }

    fun addVehicle(model: String, plate: String, type: VehicleType, capacity: Double, fuel: String) {
        viewModelScope.launch {
            try {
                // Without a signed-in user, the exception is caught below: its message becomes the
                // error and the dialog stays open.
                val ownerId = userRepository.getCurrentUser()?.id ?: throw Exception("User session not found")
                val vehicle = Vehicle(
                    id = UUID.randomUUID().toString(),
                    ownerId = ownerId,
                    model = model,
                    licensePlate = plate,
                    type = type,
                    capacityKg = capacity,
                    fuelType = fuel
                )
                // Saved before the state changes, so a failed save leaves the list and the open
                // dialog as they were.
                deliveryRepository.addVehicle(vehicle)
                _uiState.update { it.copy(showAddDialog = false, vehicles = it.vehicles + vehicle) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message ?: "Failed to add vehicle") }
            }
        }
    }

    /**
     * The delivery backend has no vehicle removal, so the vehicle is only taken off this list.
     */
    fun deleteVehicle(vehicleId: String) {
        _uiState.update { state -> state.copy(vehicles = state.vehicles.filterNot { it.id == vehicleId }) }
    }
}
