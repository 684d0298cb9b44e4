/*
 * Builds the form for posting a delivery job: the user picks one agreement, narrows a pickup area
 * through four dropdowns (region, zone, woreda, kebele), types pickup and dropoff text, sets how
 * many deliverers to alert, and submits. Most values come from the view model's uiState, and every
 * edit is sent back through onEvent. The four area choices are also held locally, so the labels
 * shown can be cleared the moment a higher level changes. Two effects watch state flags: success
 * closes the screen, and a payment demand opens the fee payment route before reporting the
 * redirect.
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingEvent
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel
import com.renvavex.ui.components.RenvavexDropdown
import com.renvavex.ui.components.PrimaryButton

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryPostingScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: DeliveryPostingViewModel = hiltViewModel()
) {
    // Each recomposition reads this snapshot of the view model state, and user actions go back
    // only as DeliveryPostingEvent values.
    val state by viewModel.uiState.collectAsState()

    val scroll = rememberScrollState()

    // An empty string means no choice at that level. These use remember, not rememberSaveable, so
    // they reset when the screen leaves composition, even if the view model still holds the
    // earlier choices.
    var selectedRegion by remember { mutableStateOf("") }
    var selectedZone by remember { mutableStateOf("") }
    var selectedWoreda by remember { mutableStateOf("") }
    var selectedKebele by remember { mutableStateOf("") }

    // Keyed on the flag, so it runs on first composition and whenever isSuccess changes, and it
    // acts only when the flag is true.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) onBack()
    }

    // The route takes the alert count as quantity and the chosen agreement id as productId. A
    // missing session user id is sent as an empty string.
    LaunchedEffect(state.requirePayment) {
        if (state.requirePayment) {
            navController.navigate(
                MainDestination.NotificationFeePayment.createRoute(
                    quantity = state.notificationLimit,
                    userId = UserSession.userId ?: "",
                    productId = state.selectedAgreementId
                )
            )
            // The effect reruns only when requirePayment changes or the screen re-enters
            // composition, so this event is how the view model learns the navigation has already
            // happened.
            viewModel.onEvent(DeliveryPostingEvent.PaymentRedirected)
        }
    }

    Scaffold(topBar = {
        TopAppBar(title = { Text("New Delivery") }, navigationIcon = {
            IconButton(onClick = {
                onBack()
            }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(scroll).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Text("Find a deliverer for your products")

            Text("Select Agreement", style = MaterialTheme.typography.titleMedium)
            // Each agreement is a tappable card, highlighted with primaryContainer when its id
            // equals selectedAgreementId. A tap sends only the id.
            state.agreements.forEach { agreement ->
                Card(
                    onClick = { viewModel.onEvent(DeliveryPostingEvent.AgreementSelected(agreement.id)) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = if (state.selectedAgreementId == agreement.id) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
                ) {
                    Column(Modifier.padding(12.dp)) {
                        Text("${agreement.productDetails} (${agreement.quantity} ${agreement.unit})")
                        Text("Wholesaler: ${agreement.supplierId}")
                        Text("Pickup: ${agreement.deliveryDetails}")
                    }
                }
            }

            Text("Pickup Point", style = MaterialTheme.typography.titleMedium)

            // Picking a region blanks zone, woreda and kebele before sending the event. For
            // example, switching from one region to another leaves no old zone name showing while
            // the new zone list loads from state.
            RenvavexDropdown(
                options = state.availableRegionsStrings,
                selectedOption = selectedRegion,
                onOptionSelected = {
                    selectedRegion = it
                    selectedZone = ""
                    selectedWoreda = ""
                    selectedKebele = ""
                    viewModel.onEvent(DeliveryPostingEvent.RegionChanged(it))
                },
                label = "Region",
                placeholder = "Select Region"
            )

            // This dropdown is disabled until the state supplies zone options. The woreda and
            // kebele dropdowns below follow the same rule for their own lists.
            RenvavexDropdown(
                options = state.availableZonesStrings,
                selectedOption = selectedZone,
                onOptionSelected = {
                    selectedZone = it
                    selectedWoreda = ""
                    selectedKebele = ""
                    viewModel.onEvent(DeliveryPostingEvent.ZoneChanged(it))
                },
                label = "Zone",
                enabled = state.availableZonesStrings.isNotEmpty(),
                placeholder = "Select Zone"
            )

            // Choosing a woreda clears only the kebele below it. Region and zone stay as they are.
            RenvavexDropdown(
                options = state.availableWoredasStrings,
                selectedOption = selectedWoreda,
                onOptionSelected = {
                    selectedWoreda = it
                    selectedKebele = ""
                    viewModel.onEvent(DeliveryPostingEvent.WoredaChanged(it))
                },
                label = "Woreda",
                enabled = state.availableWoredasStrings.isNotEmpty(),
                placeholder = "Select Woreda"
            )

            // Kebele is the last level, so its choice clears nothing else.
            RenvavexDropdown(
                options = state.availableKebelesStrings,
                selectedOption = selectedKebele,
                onOptionSelected = {
                    selectedKebele = it
                    viewModel.onEvent(DeliveryPostingEvent.KebeleChanged(it))
                },
                label = "Kebele",
                enabled = state.availableKebelesStrings.isNotEmpty(),
                placeholder = "Select Kebele"
            )

            // LocationsChanged always carries both texts. Each field sends its new value together
            // with the other field's current value from state, so editing one field keeps the
            // other unchanged.
            OutlinedTextField(
                value = state.pickupLocation,
                onValueChange = { viewModel.onEvent(DeliveryPostingEvent.LocationsChanged(it, state.dropoffLocation)) },
                label = { Text("Pickup Location Description(optional)") },
                placeholder = { Text("e.g. Gate 2, Building B") },
                modifier = Modifier.fillMaxWidth(),
            )

            // The dropoff text is marked required in its label, but this screen does not check it.
            // Submit sends the event whatever is typed here.
            OutlinedTextField(
                value = state.dropoffLocation,
                onValueChange = { viewModel.onEvent(DeliveryPostingEvent.LocationsChanged(state.pickupLocation, it)) },
                label = { Text("Dropoff Address*") },
                modifier = Modifier.fillMaxWidth()
            )

            HorizontalDivider()

            Text("Promote to Deliverers", style = MaterialTheme.typography.titleMedium)
            Text("Set how many deliverers should receive an alert (5 ETB each)")

            // The field shows the state's number as text; each keystroke goes to the view model as
            // a number, and text that is not a number counts as 0.
            OutlinedTextField(
                value = state.notificationLimit.toString(),
                onValueChange = { viewModel.onEvent(DeliveryPostingEvent.NotificationLimitChanged(it.toIntOrNull() ?: 0)) },
                label = { Text("Number of Deliverers") },
                modifier = Modifier.fillMaxWidth(),
            )

            // Shown only for a positive count. The cost is the count times 5.0, so a count of 3
            // gives an Int times Double result, displayed as "15.0 ETB".
            if (state.notificationLimit > 0) {
                Text(
                    text = "Estimated Cost: ${state.notificationLimit * 5.0} ETB",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            Spacer(Modifier.height(16.dp))

            // Submit carries no data. The view model works from its own state, which already has
            // every earlier event, including the dropdown choices. While isLoading is true, the
            // button shows its loading state.
            PrimaryButton(
                text = "Post Job",
                onClick = { viewModel.onEvent(DeliveryPostingEvent.Submit) },
                modifier = Modifier.fillMaxWidth(),
                isLoading = state.isLoading
            )
        }
    }
}
