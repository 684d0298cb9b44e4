/*
 * Collects a courier's job-alert criteria in local Compose state, prices them and hands only the
 * price to a payment callback. The inputs live in remembered state inside
 * DeliverySubscriptionScreen: notification count, region, zone, availability, product types and
 * vehicle tier. The loading, error and payment-success flags come from the view model's uiState.
 * The fee is recomputed from the slider value on every recomposition, shown in the quote card and
 * passed to onPay when the button is pressed. Once uiState reports payment success, an effect
 * calls onPaymentSuccess, and TierOption draws one selectable vehicle-tier row and reports its
 * label back.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DeliverySubscriptionViewModel
import com.renvavex.ui.components.RenvavexDropdown

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DeliverySubscriptionScreen(
    onBack: () -> Unit,
    onPaymentSuccess: () -> Unit,
    onPay: (Double) -> Unit = {},
    model: DeliverySubscriptionViewModel = hiltViewModel()
) {
    // Collecting the flow as state makes each new uiState emission recompose the screen, so the
    // isLoading, error and paymentSuccess values read below are the latest ones emitted.
    val state by model.uiState.collectAsState()
    
    // Input states
    var selectedVehicle by remember { mutableStateOf("Small Scale (Bike/Bajaj)") }
    var notificationCount by remember { mutableStateOf(50f) } // Default 50, Min 10
    var region by remember { mutableStateOf("") }
    var zone by remember { mutableStateOf("") }
    var timeAvailability by remember { mutableStateOf("Full-Time") }
    // The set is replaced rather than mutated on each toggle, because assigning a new set is what
    // lets mutableStateOf notice the change and recompose. It starts empty, which keeps the
    // subscribe button disabled until a product type is picked.
    var selectedProductTypes by remember { mutableStateOf(setOf<String>()) }
    
    val pricePerNotification = 1.0 // Price per notification
    // Float times Double gives a Double, and toInt truncates toward zero, so a slider value of
    // 19.8 gives a fee of 19 ETB. At one ETB per notification, the fee equals the whole number
    // shown under the slider.
    val totalFee = (notificationCount * pricePerNotification).toInt()

    // Mock data for dropdowns
    val regions = listOf("Addis Ababa", "Oromia", "Amhara", "Sidama")
    val zones = listOf("Bole", "Yeka", "Nifas Silk", "Kirkos")
    val availabilityOptions = listOf("Full-Time", "Weekends Only", "Evening", "Flexible")
    val productOptions = listOf("General Goods", "Perishables", "Fragile", "Heavy Freight")

    val paymentSuccess = state.paymentSuccess

    // The effect is keyed on the flag, so it restarts only when paymentSuccess changes. The check
    // inside skips the false value, so onPaymentSuccess runs on first composition if the flag is
    // already true, and again each time it turns true.
    LaunchedEffect(paymentSuccess) {
        if (state.paymentSuccess) {
            onPaymentSuccess()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Set Job Alerts") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The message stays on screen for as long as the view model keeps error non-null,
            // because nothing in this screen clears it.
            if (state.error != null) {
                Text(
                    text = state.error!!,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Text(
                "Subscribe to receive real-time job matches based on your criteria.",
                style = MaterialTheme.typography.bodyLarge
            )

            // 1. Notification Count Slider
            Text("How many job matches do you want?", style = MaterialTheme.typography.titleMedium)
            
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // With steps = 49, the 10..500 range has 51 positions spaced 9.8 apart (490 / 50).
                // After a drag, values such as 19.8 or 29.6 appear, and the label below shows them
                // truncated to 19 or 29. The default of 50 is not one of those positions, so it
                // stays exact only until the slider is moved.
                Slider(
                    value = notificationCount,
                    onValueChange = { notificationCount = it },
                    valueRange = 10f..500f,
                    steps = 49,
                )
                Text(
                    text = "${notificationCount.toInt()} Notifications",
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            HorizontalDivider()

            // 2. Region / Zone Selection
            Text("Operating Area", style = MaterialTheme.typography.titleMedium)
            // Picking a region clears zone, so a zone chosen under the previous region is not
            // carried over. The zone list itself is the same four entries whatever region is
            // chosen.
            RenvavexDropdown(
                items = regions,
                selectedItem = region,
                onItemSelected = {
                    region = it
                    zone = ""
                },
                label = "Region",
                placeholder = "Select Region"
            )
            
            // Zone is only selectable once a region is chosen
            RenvavexDropdown(
                items = zones,
                selectedItem = zone,
                onItemSelected = { zone = it },
                label = "Zone",
                placeholder = "Select Zone",
                enabled = region.isNotEmpty()
            )

            HorizontalDivider()

            // 3. Time Availability
            Text("Time Availability", style = MaterialTheme.typography.titleMedium)
            // No placeholder is passed because timeAvailability starts as "Full-Time", so a value
            // is always selected here.
            RenvavexDropdown(
                items = availabilityOptions,
                selectedItem = timeAvailability,
                onItemSelected = { timeAvailability = it },
                label = "Availability"
            )

            HorizontalDivider()

            // 4. Types of Product
            Text("Types of Product You Deliver", style = MaterialTheme.typography.titleMedium)
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each chip's click adds its product to the set when it is absent and removes it
                // when it is present. For example, tapping Fragile twice leaves the set as it was
                // before.
                productOptions.forEach { product ->
                    FilterChip(
                        selected = selectedProductTypes.contains(product),
                        onClick = {
                            selectedProductTypes = if (selectedProductTypes.contains(product)) {
                                selectedProductTypes - product
                            } else {
                                selectedProductTypes + product
                            }
                        },
                        label = { Text(product) }
                    )
                }
            }

            HorizontalDivider()

            // 5. Vehicle Capacity
            Text("Your Vehicle Capacity", style = MaterialTheme.typography.titleMedium)
            // Selection uses exact string equality, so each label passed here must match the text
            // compared against selectedVehicle. The initial value of selectedVehicle must also
            // equal the first label for that tier to start out selected.
            TierOption("Small Scale (Bike/Bajaj)", selectedVehicle == "Small Scale (Bike/Bajaj)") { selectedVehicle = it }
            TierOption("Medium Scale (Isuzu/Small Truck)", selectedVehicle == "Medium Scale (Isuzu/Small Truck)") { selectedVehicle = it }
            TierOption("Large Scale (Heavy Freight)", selectedVehicle == "Large Scale (Heavy Freight)") { selectedVehicle = it }

            Spacer(modifier = Modifier.height(16.dp))

            // Pricing Summary
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("Total Quote", style = MaterialTheme.typography.titleMedium)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("${notificationCount.toInt()} Notifications")
                        // This is the same totalFee that onPay receives below, so the quoted
                        // figure and the amount sent to payment are always computed from the same
                        // slider value.
                        Text("${totalFee} ETB", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    }
                }
            }

            // Only the amount goes on to the payment; the Pro plan is recorded once it is paid.
            // Vehicle, availability and product types are never passed; region and product types
            // only gate the button.
            Button(
                onClick = { onPay(totalFee.toDouble()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading && region.isNotEmpty() && selectedProductTypes.isNotEmpty()
            ) {
                // While loading, the spinner replaces the button text, and the enabled check above
                // also blocks further taps for as long as isLoading stays true.
                if(state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text("Subscribe & Activate")
                }
            }
            
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Stateless: the selection comes from the caller, and a click only reports label through onSelect,
 * leaving the caller to update its own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TierOption(
    label: String,
    isSelected: Boolean,
    onSelect: (String) -> Unit
) {
    // A selected tier is marked by the primary container colour alone, with no border, while an
    // unselected tier uses the surface colour with a 1 dp outline.
    Surface(
        onClick = { onSelect(label) },
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        border = if (isSelected) null else androidx.compose.foundation.BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            // Passing onClick = null makes the radio button purely visual, so the whole Surface is
            // the single touch target and taps on the circle fall through to the Surface click
            // handler.
            RadioButton(selected = isSelected, onClick = null)
        }
    }
}
