/*
 * Collects a buyer's bank loan request. It shows a summary of the agreement held in the onboarding
 * view model's state, takes a typed amount and a picked repayment period, previews a flat 15%
 * repayment, and submits. The amount, schedule and bank are remembered strings local to
 * LoanRequestScreen, while the summary card reads viewModel.uiState. The child composables hold no
 * state: they receive values and report changes through callbacks that write back into those
 * locals. Submitting goes through submitLoanRequest, which sends a RequestLoan event to the view
 * model and only then calls onLoanRequested.
 */
package com.renvavex.feature_onboarding_buyer.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingEvent
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel

/**
 * Owns the three pieces of form state and passes them both to the calculation preview and to the
 * submit button. Where to go on back or after submitting is left to the caller through onBack and
 * onLoanRequested.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanRequestScreen(
    onBack: () -> Unit,
    onLoanRequested: () -> Unit,
    viewModel: BuyerOnboardingViewModel
) {
    // Collected as Compose state, so any change the view model makes to uiState recomposes the
    // agreement summary card.
    val uiState by viewModel.uiState.collectAsState()
    // Kept as the raw typed text rather than a number, so partial input such as "12." can be shown
    // while typing. It is parsed only where a numeric value is needed: in the preview check and in
    // submitLoanRequest.
    var loanAmount by remember { mutableStateOf("") }
    // Must equal one of the chip labels in RepaymentSchedulePickerSection exactly, because chips
    // are selected by string equality and LoanCalculationCard maps the same strings to months. "6
    // months" starts with the second chip selected.
    var repaymentSchedule by remember { mutableStateOf("6 months") }
    // Never reassigned in this screen, so every submitted request carries this initial value.
    var selectedBank by remember { mutableStateOf("Bank A") }

    // The submit button is enabled once the amount text is non-empty, even if it does not parse.
    // In that case submitLoanRequest returns without sending anything.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Request Bank Loan") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            Button(
                onClick = {
                    submitLoanRequest(
                        viewModel = viewModel,
                        onLoanRequested = onLoanRequested,
                        loanAmount = loanAmount,
                        repaymentSchedule = repaymentSchedule,
                        selectedBank = selectedBank
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = selectedBank != null && loanAmount.isNotEmpty()
            ) {
                // A null content description keeps accessibility services from announcing the icon
                // apart from the "Submit Application" text beside it.
                Icon(Icons.Default.Send, null)
                Spacer(Modifier.width(8.dp))
                Text("Submit Application")
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                "Request Bank Loan Using Agreement as Collateral",
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Show Agreement Summary
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Your Agreement",
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // With no selected supplier, the row shows "-" instead of a name.
                    AgreementDetailRow("Seller", uiState.selectedSupplier?.name ?: "-")
                    // For example, a totalAmount of 13800.0 shows "13800.00 ETB". String.format
                    // uses the default locale, so the decimal separator can differ by device.
                    AgreementDetailRow("Total", "%.2f ETB".format(uiState.totalAmount))
                    AgreementDetailRow("Agreement", if (uiState.agreementSigned) "Signed" else "Not signed")
                    // Shows the schedule stored in the view model, not the one picked with the
                    // chips below. This row only changes when the view model's state changes.
                    AgreementDetailRow("Repayment", uiState.repaymentSchedule)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Loan Amount Input
            LoanAmountInputField(
                label = "Loan Amount Requested (ETB)",
                amount = loanAmount,
                onAmountChange = { loanAmount = it }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Repayment Schedule Picker
            RepaymentSchedulePickerSection(
                selectedSchedule = repaymentSchedule,
                onScheduleSelected = { repaymentSchedule = it }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Loan Calculation
            if (loanAmount.isNotBlank() && loanAmount.toDoubleOrNull() != null) {
                LoanCalculationCard(
                    loanAmount = loanAmount.toDouble(),
                    repaymentSchedule = repaymentSchedule
                )

                // The spacer sits inside the if, so no extra gap is left when the card is hidden.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Info Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Loan Request Process",
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "• Your bank will review your agreement\n• They may request additional documents\n• Loan approval typically takes 2-5 business days\n• You'll be notified via email and app",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Label/value row for the summary card. SpaceBetween pushes the value to the right edge, and a
 * colon is appended to the label.
 */
@Composable
private fun AgreementDetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            "$label:",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
        Text(
            value,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun LoanAmountInputField(
    label: String,
    amount: String,
    onAmountChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        OutlinedTextField(
            value = amount,
            onValueChange = onAmountChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Enter amount in ETB") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
    }
}

@Composable
private fun RepaymentSchedulePickerSection(
    selectedSchedule: String,
    onScheduleSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            "Repayment Schedule",
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // These labels serve as both the chip text and the value stored in the caller's state.
        // They must stay in step with the when in LoanCalculationCard.
        val schedules = listOf("3 months", "6 months", "12 months", "24 months", "36 months")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each chip gets an equal share of the row through weight(1f), and tapping one passes
            // its label up. A chip's selected look comes only from selectedSchedule, so it changes
            // after the caller updates its state.
            schedules.forEach { schedule ->
                FilterChip(
                    selected = selectedSchedule == schedule,
                    onClick = { onScheduleSelected(schedule) },
                    label = { Text(schedule) },
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

@Composable
private fun LoanCalculationCard(
    loanAmount: Double,
    repaymentSchedule: String
) {
    // Any label outside the five known ones falls back to 6 months. That keeps months at least 3,
    // so the division below never divides by zero.
    val months = when (repaymentSchedule) {
        "3 months" -> 3
        "6 months" -> 6
        "12 months" -> 12
        "24 months" -> 24
        "36 months" -> 36
        else -> 6
    }

    // Example: 12000 ETB over "12 months" gives 1150.00 ETB per month. The requested amount with
    // its 15% interest is divided here.
    val monthlyPayment = (loanAmount + 0.15 * loanAmount) / months

    // Flat 15% interest on the requested amount
    val totalRepayment = loanAmount + 0.15 * loanAmount

    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "Loan Calculation",
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Printed with Double's toString, not the two-decimal format used for the other
            // amounts. For example, 12000.0 shows as "12000.0 ETB".
            LoanCalculationRow("Loan Amount", "$loanAmount ETB")
            LoanCalculationRow("Interest Rate", "15%")
            LoanCalculationRow("Repayment Period", repaymentSchedule)
            LoanCalculationRow("Monthly Payment", "%.2f ETB".format(monthlyPayment))
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))
            LoanCalculationRow(
                "Total Repayment",
                "%.2f ETB".format(totalRepayment),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Same layout as AgreementDetailRow, but without a colon and with one font weight applied to both
 * texts. The caller uses the weight to bold the total row.
 */
@Composable
private fun LoanCalculationRow(
    label: String,
    value: String,
    fontWeight: FontWeight = FontWeight.Normal
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            label,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = fontWeight
        )
        Text(
            value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = fontWeight
        )
    }
}

/**
 * Sends the loan request (amount, repayment schedule, bank) to the onboarding view model and then
 * reports it. An amount that is not a number sends nothing.
 */
private fun submitLoanRequest(
    viewModel: BuyerOnboardingViewModel,
    onLoanRequested: () -> Unit,
    loanAmount: String,
    repaymentSchedule: String,
    selectedBank: String
) {
    // An unparsable amount returns here, before both the event and the callback, so nothing is
    // sent and the caller is not told.
    val amount = loanAmount.toDoubleOrNull() ?: return
    // The event is sent before onLoanRequested runs, so the view model has the request before the
    // caller reacts, for example by navigating away.
    viewModel.onEvent(BuyerOnboardingEvent.RequestLoan(amount, repaymentSchedule, selectedBank))
    onLoanRequested()
}
