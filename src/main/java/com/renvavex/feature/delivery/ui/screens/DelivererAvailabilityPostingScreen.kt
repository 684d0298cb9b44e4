/*
 * Renders a form where a deliverer posts their availability: a four-level location picker (region,
 * zone, woreda, kebele), free-text origin, destination and capacity fields, and a cap on paid
 * supplier alerts. Every edit is sent to the view model as a DelivererAvailabilityEvent, and the
 * screen redraws only from the uiState it collects, so the view model owns every field value. Two
 * effects react to state flags: isSuccess leaves the screen through onBack, and requirePayment
 * navigates to the fee payment route and then reports PaymentRedirected back to the view model.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityEvent
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel
import com.renvavex.ui.components.RenvavexDropdown
import com.renvavex.ui.components.PrimaryButton

/**
 * onBack serves both the top bar arrow and the exit after a successful post, while navController
 * is used only for the payment redirect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DelivererAvailabilityPostingScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: DelivererAvailabilityPostingViewModel = hiltViewModel()
) {
    // Each new state emitted by the view model triggers recomposition, and every field below reads
    // its value from this snapshot.
    val uiState by viewModel.uiState.collectAsState()

    val scrollState = rememberScrollState()

    // The effect restarts only when isSuccess changes, and it also runs once on first composition,
    // which is why the flag is checked again inside.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) {
            onBack()
        }
    }
    
    // Keyed on requirePayment, so the navigation fires when the flag becomes true and also
    // whenever the screen re-enters composition while the flag is still true.
    LaunchedEffect(uiState.requirePayment) {
        if (uiState.requirePayment) {
            // With no session user the route is still built, using an empty user id.
            val userId = UserSession.userId ?: ""
            // The current alert limit and a fixed source tag go into the payment route, so the
            // payment screen receives the limit shown in the field below.
            navController.navigate(MainDestination.NotificationFeePayment.createRoute(uiState.notificationLimit, userId, "deliverer_availability_post"))
            // Sent after navigate so the view model learns that the redirect happened; without it,
            // a flag left true would navigate again when this screen returns to composition.
            viewModel.onEvent(DelivererAvailabilityEvent.PaymentRedirected)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Post Availability") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Let suppliers know you are available for delivery jobs.", style = MaterialTheme.typography.bodyLarge)
            
            if (uiState.error != null) {
                // Shown above the form whenever the state carries an error message; with no error,
                // nothing is rendered here.
                Text(text = uiState.error!!, color = MaterialTheme.colorScheme.error)
            }

            Text("Origin (Where are you starting?)", style = MaterialTheme.typography.titleMedium)
            
            // With an empty region list a disabled dropdown holding one fixed message takes the
            // row's place, so the layout keeps the same shape and selections are ignored.
            if (uiState.availableRegionsStrings.isNotEmpty()) {
                RenvavexDropdown(
                    items = uiState.availableRegionsStrings,
                    selectedItem = uiState.selectedRegion,
                    onItemSelected = { viewModel.onEvent(DelivererAvailabilityEvent.RegionChanged(it)) },
                    label = "Region",
                    placeholder = "Select Region"
                )
            } else {
                 RenvavexDropdown(
                    items = listOf("No regions available"),
                    selectedItem = "No regions available",
                    onItemSelected = {},
                    label = "Region",
                    placeholder = "",
                    enabled = false
                )
            }

            // Zone Dropdown
            if (uiState.availableZonesStrings.isNotEmpty()) {
                // Zone uses the same switch as Region: a live dropdown when the view model
                // supplies zones, otherwise a disabled one with a fixed message.
                RenvavexDropdown(
                    items = uiState.availableZonesStrings,
                    selectedItem = uiState.selectedZone,
                    onItemSelected = { viewModel.onEvent(DelivererAvailabilityEvent.ZoneChanged(it)) },
                    label = "Zone",
                    placeholder = "Select Zone",
                    enabled = true
                )
            } else {
                 RenvavexDropdown(
                    items = listOf("No zones available"),
                    selectedItem = "No zones available",
                    onItemSelected = {},
                    label = "Zone",
                    placeholder = "",
                    enabled = false
                )
            }

            // Woreda Dropdown
            if (uiState.availableWoredasStrings.isNotEmpty()) {
                // Woreda follows the same pattern, and its selection also decides whether the
                // kebele row below is shown when no kebeles are listed.
                RenvavexDropdown(
                    items = uiState.availableWoredasStrings,
                    selectedItem = uiState.selectedWoreda,
                    onItemSelected = { viewModel.onEvent(DelivererAvailabilityEvent.WoredaChanged(it)) },
                    label = "Woreda",
                    placeholder = "Select Woreda",
                    enabled = true
                )
            } else {
                 RenvavexDropdown(
                    items = listOf("No woredas available"),
                    selectedItem = "No woredas available",
                    onItemSelected = {},
                    label = "Woreda",
                    placeholder = "",
                    enabled = false
                )
            }

            // Kebele Dropdown
            if (uiState.availableKebelesStrings.isNotEmpty()) {
                // Kebele is marked optional; with no kebeles the disabled row appears only once a
                // woreda is selected, and before that the row is left out entirely.
                RenvavexDropdown(
                    items = uiState.availableKebelesStrings,
                    selectedItem = uiState.selectedKebele,
                    onItemSelected = { viewModel.onEvent(DelivererAvailabilityEvent.KebeleChanged(it)) },
                    label = "Kebele (Optional)",
                    placeholder = "Select Kebele",
                    enabled = true
                )
            } else if (uiState.selectedWoreda.isNotBlank()) {
                 RenvavexDropdown(
                    items = listOf("No kebeles available"),
                    selectedItem = "No kebeles available",
                    onItemSelected = {},
                    label = "Kebele (Optional)",
                    placeholder = "",
                    enabled = false
                )
            }

            // Free-text origin, separate from the location pickers above; each keystroke goes to
            // the view model unchanged.
            OutlinedTextField(
                value = uiState.origin,
                onValueChange = { viewModel.onEvent(DelivererAvailabilityEvent.OriginChanged(it)) },
                label = { Text("Origin") },
                modifier = Modifier.fillMaxWidth()
            )

            Text("Destination (Where are you heading?)", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(
                value = uiState.destination,
                onValueChange = { viewModel.onEvent(DelivererAvailabilityEvent.DestinationChanged(it)) },
                label = { Text("Destination") },
                modifier = Modifier.fillMaxWidth()
            )

            Text("Capacity & Details", style = MaterialTheme.typography.titleMedium)
            // Capacity is free text and is not parsed here; the placeholder only suggests a
            // format.
            OutlinedTextField(
                value = uiState.capacity,
                onValueChange = { viewModel.onEvent(DelivererAvailabilityEvent.CapacityChanged(it)) },
                label = { Text("Capacity") },
                placeholder = { Text("e.g. 1.5 Ton, Large Van") },
                modifier = Modifier.fillMaxWidth()
            )

            HorizontalDivider()
            Text("Notify Suppliers", style = MaterialTheme.typography.titleMedium)
            Text("Alert suppliers in your origin area (5 ETB per alert)")

            // The field always displays the Int held in state, so any input that does not parse
            // becomes 0; clearing the field or typing "abc" sends 0 and the field then shows "0",
            // while "-3" parses and is passed through.
            OutlinedTextField(
                value = uiState.notificationLimit.toString(),
                onValueChange = {
                    val limit = it.toIntOrNull() ?: 0
                    viewModel.onEvent(DelivererAvailabilityEvent.NotificationLimitChanged(limit))
                },
                label = { Text("Max Alerts") },
                modifier = Modifier.fillMaxWidth()
            )

            // The cost line appears only for a positive limit and multiplies by 5.0 as a Double,
            // so a limit of 4 displays "Estimated Cost: 20.0 ETB".
            if (uiState.notificationLimit > 0) {
                 Text(
                    text = "Estimated Cost: ${uiState.notificationLimit * 5.0} ETB",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Submitting only sends the Submit event; the outcome comes back through isSuccess,
            // requirePayment or error in uiState, and isLoading is handed to the button while the
            // view model works.
            PrimaryButton(
                text = "Broadcast Availability",
                onClick = { viewModel.onEvent(DelivererAvailabilityEvent.Submit) },
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isLoading
            )
        }
    }
}
