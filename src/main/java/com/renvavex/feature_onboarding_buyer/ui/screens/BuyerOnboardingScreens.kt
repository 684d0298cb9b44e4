/*
 * The buyer onboarding screens: welcome, supplier choice, notification preferences, agreement
 * signing and a completion summary. All but the welcome screen take a BuyerOnboardingViewModel
 * from the caller instead of creating one, so one instance can carry choices across screens. Each
 * of them reads uiState and sends BuyerOnboardingEvent values back, which lets later screens show
 * the product type, supplier, signed total and loan. Navigation goes through the NavController,
 * and both ways to Home send CompleteOnboarding first and then clear the back stack up to and
 * including the main graph.
 */
package com.renvavex.feature_onboarding_buyer.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_buyer.navigation.BuyerOnboardingDestinations
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingEvent
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.WelcomeViewModel

/** Greets the new buyer; Get Started goes on to the purchase preferences, Skip leaves onboarding. */
@Composable
fun WelcomeScreen(
    onGetStarted: () -> Unit,
    onSkip: () -> Unit,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null userName falls back to the plain greeting.
        Text(
            text = viewModel.userName?.let { "Welcome, $it!" } ?: "Welcome!",
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )
        Text(
            "Tell us what you buy, pick suppliers and choose the notifications you want.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // Neither button navigates by itself; the caller's callbacks decide where Get Started and
        // Skip lead.
        Button(onClick = onGetStarted, modifier = Modifier.fillMaxWidth()) { Text("Get Started") }
        TextButton(onClick = onSkip) { Text("Skip for now") }
    }
}

/** Suppliers that sell the product type from the preferences; the buyer picks one. */
@Composable
fun SupplierSelectionScreen(
    navController: NavController,
    viewModel: BuyerOnboardingViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so suppliers load once, when the screen enters composition, for the product
    // type held at that moment; a later change of productType does not reload them.
    LaunchedEffect(Unit) {
        viewModel.onEvent(BuyerOnboardingEvent.LoadSuppliers(uiState.productType))
    }
    Scaffold(topBar = { TopAppBar(title = { Text("Choose a Supplier") }) }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The spinner shows while loading, and the empty message only after loading finds no
            // suppliers; the list is composed below in both cases.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else if (uiState.suppliers.isEmpty()) {
                Text("No suppliers found for this product yet.")
            }
            // weight(1f) gives the list the space that is left, which keeps Continue at the
            // bottom.
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.suppliers) { supplier ->
                    val selected = uiState.selectedSupplier?.id == supplier.id
                    // A card is highlighted and its radio checked when its id equals the selected
                    // supplier's; with none selected, ?. yields null and no card matches.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onEvent(BuyerOnboardingEvent.SupplierSelected(supplier)) },
                        colors = CardDefaults.cardColors(
                            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer
                            else MaterialTheme.colorScheme.surface
                        )
                    ) {
                        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = selected,
                                onClick = { viewModel.onEvent(BuyerOnboardingEvent.SupplierSelected(supplier)) }
                            )
                            Column {
                                Text(supplier.name, style = MaterialTheme.typography.titleMedium)
                                Text("Rating ${supplier.rating} · ${supplier.categories.joinToString()}", style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
            // Continue opens the notification preferences route whether or not a supplier is
            // selected.
            Button(
                onClick = { navController.navigate(MainDestination.NotificationPreferences.route) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Continue") }
        }
    }
}

/** Which notifications the buyer wants; Finish completes onboarding and opens Home. */
@Composable
fun NotificationPreferencesScreen(
    navController: NavController,
    viewModel: BuyerOnboardingViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(topBar = { TopAppBar(title = { Text("Notification Preferences") }) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each switch shows the state's value and sends the change as an event, so it moves
            // only after the view model updates that value.
            PreferenceSwitch("Delivery updates", uiState.receiveDeliveryUpdates) {
                viewModel.onEvent(BuyerOnboardingEvent.DeliveryUpdatesChanged(it))
            }
            PreferenceSwitch("Price information subscription", uiState.subscribePriceInfo) {
                viewModel.onEvent(BuyerOnboardingEvent.PriceInfoSubscriptionChanged(it))
            }
            PreferenceSwitch("Quality ratings", uiState.receiveQualityRatings) {
                viewModel.onEvent(BuyerOnboardingEvent.QualityRatingsChanged(it))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Supplier notifications: ${uiState.notificationsCount}", modifier = Modifier.weight(1f))
                // Minus is disabled at 1, so it can't take the count below 1, while plus has no
                // upper limit; from 3, one tap of minus sends NotificationsCountChanged(2).
                TextButton(
                    onClick = { viewModel.onEvent(BuyerOnboardingEvent.NotificationsCountChanged(uiState.notificationsCount - 1)) },
                    enabled = uiState.notificationsCount > 1
                ) { Text("-") }
                TextButton(
                    onClick = { viewModel.onEvent(BuyerOnboardingEvent.NotificationsCountChanged(uiState.notificationsCount + 1)) }
                ) { Text("+") }
            }
            // CompleteOnboarding is sent before navigating. popUpTo with inclusive removes the
            // MainGraph entry and everything above it, so the onboarding screens don't stay on the
            // back stack.
            Button(
                onClick = {
                    viewModel.onEvent(BuyerOnboardingEvent.CompleteOnboarding)
                    navController.navigate(MainDestination.Home.route) {
                        popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Finish") }
        }
    }
}

/**
 * A label filling the row, with the switch at its end.
 */
@Composable
private fun PreferenceSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** Signs the purchase agreement with the selected supplier for the total the buyer enters. */
@Composable
fun AgreementSigningScreen(
    navController: NavController,
    viewModel: BuyerOnboardingViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    // Seeded once from the stored total, or left blank when that total is 0 or less; 1200.0 seeds
    // "1200.0". remember has no key, so later changes to totalAmount don't overwrite what was
    // typed.
    var amount by remember { mutableStateOf(if (uiState.totalAmount > 0) uiState.totalAmount.toString() else "") }
    val supplier = uiState.selectedSupplier
    Scaffold(topBar = { TopAppBar(title = { Text("Sign Agreement") }) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Supplier: ${supplier?.name ?: "none selected"}")
            // ifBlank shows a dash when the product type or quantity is empty or only whitespace.
            Text("Product: ${uiState.productType.ifBlank { "-" }}, quantity ${uiState.quantity.ifBlank { "-" }}")
            OutlinedTextField(
                value = amount,
                onValueChange = { amount = it },
                label = { Text("Total amount (ETB)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            // After signing, the field stays editable, but the sign button gives way to the loan
            // and no-loan choices.
            if (uiState.agreementSigned) {
                Text("Agreement signed.", color = MaterialTheme.colorScheme.primary)
                Button(
                    onClick = { navController.navigate(BuyerOnboardingDestinations.LOAN_REQUEST) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Request a Loan") }
                TextButton(onClick = { navController.navigate(BuyerOnboardingDestinations.ONBOARDING_COMPLETE) }) {
                    Text("Continue without a loan")
                }
            } else {
                Button(
                    onClick = {
                        val total = amount.toDoubleOrNull()
                        if (supplier != null && total != null) {
                            viewModel.onEvent(BuyerOnboardingEvent.SignAgreement(supplier.id, total))
                        }
                    },
                    enabled = supplier != null && amount.toDoubleOrNull() != null,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Sign Agreement") }
            }
        }
    }
}

/** The end of buyer onboarding: a summary, then Home. */
@Composable
fun OnboardingCompleteScreen(
    navController: NavController,
    viewModel: BuyerOnboardingViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("You're all set!", style = MaterialTheme.typography.headlineMedium)
        uiState.selectedSupplier?.let { Text("Supplier: ${it.name}") }
        // Lines appear only for the steps that were taken.
        if (uiState.agreementSigned) Text("Agreement signed for %.2f ETB".format(uiState.totalAmount))
        // selectedBank enters through the template, with "your bank" when it is null, and the loan
        // amount through %.2f.
        if (uiState.loanRequested) Text("Loan of %.2f ETB requested from ${uiState.selectedBank ?: "your bank"}".format(uiState.loanAmount))
        // The same completion as Finish on the preferences screen, so both routes end onboarding
        // the same way.
        Button(
            onClick = {
                viewModel.onEvent(BuyerOnboardingEvent.CompleteOnboarding)
                navController.navigate(MainDestination.Home.route) {
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Go to Home") }
    }
}
