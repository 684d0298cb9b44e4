/*
 * Builds the loan request form in Compose from LoanApplicationViewModel state and sends each user
 * edit back through the view model's update and toggle methods, so the form values live in the
 * view model rather than in this screen. Two effects watch state flags. When isSuccess turns true,
 * the screen calls onBack. When requirePayment turns true, it navigates to the notification fee
 * payment route and then calls paymentRedirected. The submit button calls submit and reflects
 * isLoading.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanApplicationViewModel
import com.renvavex.ui.components.PrimaryButton

@Composable
fun LoanApplicationScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: LoanApplicationViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen whenever the view model emits a new state, and every
    // field read below comes from this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()

    // The effect is keyed on isSuccess, so it reruns only when that flag changes, and only its
    // true value leaves the screen.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) onBack()
    }

    LaunchedEffect(uiState.requirePayment) {
        if (uiState.requirePayment) {
            // When the session has no user id, the route is built with an empty user id instead of
            // failing.
            val currentUserId = UserSession.userId ?: ""
            // productId takes only the first selected agreement id, and it is null when nothing
            // is selected.
            navController.navigate(
                MainDestination.NotificationFeePayment.createRoute(
                    quantity = uiState.notificationLimit,
                    userId = currentUserId,
                    productId = uiState.selectedAgreements.firstOrNull(),
                )
            )
            // This runs after navigate has been called. The effect is keyed on requirePayment, so
            // it fires again only after that flag changes.
            viewModel.paymentRedirected()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Loan Application") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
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
            Text("Request financing by using your agreements as collateral")

            Text("Select Collateral Agreements", style = MaterialTheme.typography.titleMedium)

            // Each agreement gets one row. Its checked state comes from whether agreement.id is in
            // selectedAgreements, and toggling goes through the view model, so the screen keeps no
            // selection of its own.
            uiState.userAgreements.forEach { agreement ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = uiState.selectedAgreements.contains(agreement.id),
                        onCheckedChange = { viewModel.toggleAgreement(agreement.id) }
                    )
                    Column {
                        Text(agreement.productDetails, fontWeight = FontWeight.Bold)
                        Text("Value: ETB ${agreement.amount}")
                    }
                }
            }


            // The text is kept as typed, while empty or non-numeric input is stored as 0.0.
            var amountText by remember { mutableStateOf(uiState.requestedAmount.toString()) }
            // amountText is seeded from requestedAmount only once, so later changes to
            // requestedAmount made by the view model do not appear in this field.
            OutlinedTextField(
                value = amountText,
                onValueChange = {
                    amountText = it
                    viewModel.updateAmount(it.toDoubleOrNull() ?: 0.0)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Requested Amount") }
            )
            // The description field is read straight from state, so it shows only what the view
            // model has stored after updateDescription.
            val description = uiState.description
            OutlinedTextField(
                value = description,
                onValueChange = { viewModel.updateDescription(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Description") },
                minLines = 3
            )

            HorizontalDivider()

            Text("Promote to Banks", style = MaterialTheme.typography.titleMedium)
            Text("Set how many banks should receive an alert (5 ETB each)")

            // The field shows the stored integer rather than the typed text. Typing "3a" or
            // clearing the field gives toIntOrNull null, which stores 0, and the field then shows
            // "0".
            OutlinedTextField(
                value = uiState.notificationLimit.toString(),
                onValueChange = { viewModel.updateNotificationLimit(it.toIntOrNull() ?: 0) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Number of Banks") }
            )

            // Shown only for a positive count; with 3 banks it reads "15.0 ETB".
            if (uiState.notificationLimit > 0) {
                // The multiplication by 5.0 makes the cost a Double, which is why the text carries
                // a ".0".
                Text(
                    "Estimated Cost: ${uiState.notificationLimit * 5.0} ETB",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The button's loading display follows isLoading from state, and each click calls
            // submit.
            PrimaryButton(
                text = "Submit Application",
                onClick = { viewModel.submit() },
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.isLoading
            )
        }
    }
}
