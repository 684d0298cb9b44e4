/*
 * Lists the bank's financing requests under summary counts, and tapping a request opens a dialog
 * to approve it or propose an interest rate. Two pieces of local state, the chosen request and the
 * rate text, are passed as MutableStates to LoanRequestList and the Loan* action helpers, not as
 * plain values. The dialog is composed after the Scaffold and exists only while selectedRequest is
 * non-null, so clearing that state is what closes it.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.FinancingRequest

/**
 * The bank's loan requests: counts, the list, and per request a dialog to propose an interest
 * rate or approve it.
 */
@Composable
fun LoanManagementScreen(
    onNavigateBack: () -> Unit,
    onViewLoan: (String) -> Unit = {},
    viewModel: LoanManagementViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    // Null means no dialog; setting a request opens the dialog for that request.
    val selectedRequest = remember { mutableStateOf<FinancingRequest?>(null) }
    // One rate text is shared by every request's dialog instead of being kept per request.
    val interestRateInput = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Loan Management") },
                navigationIcon = { LoanManagementBackButton(onNavigateBack) },
                actions = { LoanManagementTopAction(viewModel) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Pending: ${uiState.value.pendingCount}")
                Text("Negotiating: ${uiState.value.negotiatingCount}")
                // %.2f on the approved total, so 80000.0 shows as Approved: 80000.00 ETB.
                Text("Approved: %.2f ETB".format(uiState.value.approvedAmount))
            }
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // While loading, the spinner takes the place of the empty message; the list below is
            // composed in either case.
            if (uiState.value.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else if (uiState.value.requests.isEmpty()) {
                Text("No loan requests yet.", modifier = Modifier.padding(top = 16.dp))
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                // LoanRequestList adds its items to this LazyListScope and receives both local
                // states and onViewLoan.
                LoanRequestList(uiState, selectedRequest, interestRateInput, onViewLoan)
            }
        }
    }

    // request is the non-null value used for the dialog's text and actions; the dialog disappears
    // as soon as selectedRequest goes back to null.
    selectedRequest.value?.let { request ->
        AlertDialog(
            onDismissRequest = LoanRequestDismissAction(selectedRequest),
            title = { Text(request.borrowerName) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Duration comes in through the template and amount through %.2f, so 25000
                    // over 12 gives Amount: 25000.00 ETB over 12 months.
                    Text("Amount: %.2f ETB over ${request.durationMonths} months".format(request.amountRequested))
                    Text("Purpose: ${request.purpose}")
                    OutlinedTextField(
                        value = interestRateInput.value,
                        onValueChange = LoanRequestInterestRateAction(interestRateInput),
                        label = { Text("Interest rate (%)") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    )
                }
            },
            confirmButton = {
                Button(onClick = LoanRequestApproveAction(viewModel, request, selectedRequest)) { Text("Approve") }
            },
            dismissButton = {
                TextButton(onClick = LoanRequestProposeAction(viewModel, request, interestRateInput, selectedRequest)) {
                    // The dismiss slot holds Propose rate, not a cancel button; closing without
                    // acting goes through onDismissRequest.
                    Text("Propose rate")
                }
            }
        )
    }
}

/** One loan request: borrower, amount, status; a tap opens its dialog. */
@Composable
internal fun LoanRequestCard(
    request: FinancingRequest,
    onSelect: () -> Unit,
    onViewLoan: () -> Unit
) {
    // The whole card selects the request, while the View button inside handles its own click and
    // calls onViewLoan.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(request.borrowerName, style = MaterialTheme.typography.titleMedium)
            Text("%.2f ETB · ${request.durationMonths} months".format(request.amountRequested))
            Text("Status: ${request.status.name}", style = MaterialTheme.typography.bodySmall)
            // Shown only once a bank rate exists, and the Double is printed as is, so 12.5 reads
            // Proposed rate: 12.5%.
            request.bankInterestRate?.let { Text("Proposed rate: $it%", style = MaterialTheme.typography.bodySmall) }
            TextButton(onClick = onViewLoan) { Text("View") }
        }
    }
}
