/*
 * Lists the deliverer's vehicles and hosts a dialog for adding one, all driven by
 * VehicleManagementViewModel's state. The floating button, each card's delete action and the
 * dialog's buttons are handler objects built around the view model. The dialog appears only while
 * the state's showAddDialog flag is set. It keeps its own form fields and hands the five collected
 * values on only when Add is pressed.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.VehicleType
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel

@Composable
fun VehicleManagementScreen(
    onNavigateBack: () -> Unit,
    viewModel: VehicleManagementViewModel = hiltViewModel()
) {
    // Read into a plain value once per recomposition, so every part below sees the same snapshot
    // of the state.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("My Vehicles") }, navigationIcon = { BackIcon(onNavigateBack) })
        },
        floatingActionButton = {
            FloatingActionButton(onClick = ShowAddDialogAction(viewModel)) {
                Icon(Icons.Default.Add, contentDescription = "Add Vehicle")
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (state.isLoading) CircularProgressIndicator()
                // Shown only after loading ends, so the first fetch shows the spinner alone.
                if (state.vehicles.isEmpty() && !state.isLoading) Text("No vehicles yet")
            }
            // Keyed by vehicle id, so ids must be unique within the list.
            items(state.vehicles, key = { it.id }) { vehicle ->
                VehicleCard(vehicle, DeleteVehicleAction(viewModel, vehicle))
            }
        }
    }

    // Drawn outside the Scaffold as a window over the screen; while the flag is false, the dialog
    // and its form state leave composition.
    if (state.showAddDialog) {
        AddVehicleDialog(
            onDismiss = CloseAddDialogAction(viewModel),
            onConfirm = AddVehicleSubmit(viewModel)
        )
    }
}

@Composable
private fun AddVehicleDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, String, VehicleType, Double, String) -> Unit
) {
    // Form fields live only while the dialog is in composition, so each reopening starts from
    // empty text, MOTORCYCLE and Petrol.
    val model = remember { mutableStateOf("") }
    val plate = remember { mutableStateOf("") }
    val type = remember { mutableStateOf(VehicleType.MOTORCYCLE) }
    val capacity = remember { mutableStateOf("") }
    val fuel = remember { mutableStateOf("Petrol") }

    // Tapping outside the dialog or pressing back calls the same onDismiss as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add Vehicle") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = model.value, onValueChange = ModelChangeHandler(model), label = { Text("Model") })
                OutlinedTextField(value = plate.value, onValueChange = PlateChangeHandler(plate), label = { Text("Plate number") })
                // One chip per VehicleType constant; since type holds a single value, exactly one
                // chip is selected at a time.
                VehicleType.entries.forEach { option ->
                    FilterChip(selected = type.value == option, onClick = { type.value = option }, label = { Text(option.name) })
                }
                // Capacity is kept as raw text while onConfirm takes a Double, so the typed text
                // has to be turned into a number before that callback runs.
                OutlinedTextField(value = capacity.value, onValueChange = CapacityChangeHandler(capacity), label = { Text("Capacity (kg)") })
                OutlinedTextField(value = fuel.value, onValueChange = FuelChangeHandler(fuel), label = { Text("Fuel") })
            }
        },
        confirmButton = {
            TextButton(onClick = AddVehicleConfirmAction(onConfirm, model, plate, type, capacity, fuel)) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
