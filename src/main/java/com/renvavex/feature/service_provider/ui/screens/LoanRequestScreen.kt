/*
 * Collects a loan request (amount, purpose and duration) and submits it through
 * LoanRequestViewModel. One effect hands the navigation arguments to the view model; another
 * navigates away through onRequestLoan once the view model reports isSubmitted. The amount field
 * keeps its raw text locally, so partly typed numbers survive the round trip through the view
 * model's Double amount.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.LoanRequestViewModel
import com.renvavex.ui.components.PrimaryButton

/**
 * A loan request for a signed service agreement: amount, purpose and duration, sent to the banks.
 */
@Composable
fun LoanRequestScreen(
    agreementId: String?,
    requiredAmount: Double,
    onBack: () -> Unit,
    onRequestLoan: () -> Unit,
    viewModel: LoanRequestViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on both arguments, this runs on first composition and again whenever either changes,
    // so the view model always holds the current agreement and required amount.
    LaunchedEffect(agreementId, requiredAmount) {
        viewModel.setAgreementId(agreementId, requiredAmount)
    }
    // The effect restarts each time isSubmitted changes, but navigates only when it has turned
    // true.
    LaunchedEffect(uiState.isSubmitted) {
        if (uiState.isSubmitted) onRequestLoan()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Request a Loan") },
                navigationIcon = { BackIconContent(onBack).invoke() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The raw text is remembered across recompositions of this column, separate from the
            // numeric amount in the view model.
            val amountText = remember { mutableStateOf("") }
            // When the typed text parses to the stored amount, the raw text is shown as is, so
            // "12." stays "12." instead of becoming "12.0". Otherwise the stored amount wins: if
            // the view model sets 5000.0 while the text is empty, "" parses to 0.0, which differs,
            // so "5000.0" is shown. Text that cannot be parsed is sent as 0.0.
            OutlinedTextField(
                value = if ((amountText.value.toDoubleOrNull() ?: 0.0) == uiState.amount) amountText.value else if (uiState.amount > 0) uiState.amount.toString() else "",
                onValueChange = { amountText.value = it; viewModel.updateAmount(it.toDoubleOrNull() ?: 0.0) },
                label = { Text("Amount (ETB)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = uiState.purpose,
                onValueChange = viewModel::updatePurpose,
                label = { Text("Purpose") },
                modifier = Modifier.fillMaxWidth()
            )
            // The duration is shown from the integer in state, and empty or non-numeric input is
            // sent as 0, so clearing the field leaves it showing "0".
            OutlinedTextField(
                value = uiState.durationMonths.toString(),
                onValueChange = { viewModel.updateDuration(it.toIntOrNull() ?: 0) },
                label = { Text("Duration (months)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            // The collateral is only shown here; this screen offers no way to edit it.
            Text("Collateral: ${uiState.collateralDetails}", style = MaterialTheme.typography.bodySmall)
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The button sends the request through the view model and shows its isLoading flag;
            // success comes back through isSubmitted and the effect above.
            PrimaryButton(
                text = "Submit Loan Request",
                onClick = viewModel::submitLoanRequest,
                isLoading = uiState.isLoading,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
