/*
 * Screen where a bank types an agreement id and has it checked through OnboardingBankViewModel.
 * The text field keeps local state, and the Validate button sends the trimmed id to
 * validateAgreement. The view model's uiState then drives the error text and the valid branch.
 * Once the state reports a valid agreement, a button navigates to the bank loan offer destination.
 */
package com.renvavex.feature_onboarding_bank.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_bank.OnboardingBankViewModel

/**
 * The bank enters an agreement id and validates it; a validated agreement can go on to a loan
 * offer.
 */
@Composable
fun AgreementValidationScreen(
    navController: NavController,
    viewModel: OnboardingBankViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    // Seeded from the last validated agreement only on first composition. remember has no key, so
    // later changes to validatedAgreement do not overwrite what the user types.
    var agreementId by remember { mutableStateOf(uiState.validatedAgreement) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Validate Agreement") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = agreementId,
                onValueChange = { agreementId = it },
                label = { Text("Agreement ID") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Disabled for empty or whitespace-only input, and the id is trimmed before sending,
            // so " A1 " is validated as "A1".
            Button(
                onClick = { viewModel.validateAgreement(agreementId.trim()) },
                enabled = agreementId.isNotBlank(),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Validate") }
            // Shown whenever the state holds an error and independent of the valid branch below,
            // so both can appear at once.
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.isAgreementValid) {
                // Shows validatedAgreement from state, not the text field, so editing the field
                // after a success keeps showing the id that was checked.
                Text("Agreement ${uiState.validatedAgreement} is valid.", color = MaterialTheme.colorScheme.primary)
                // Navigates by the fixed BankLoanOffer route, which carries no agreement id.
                OutlinedButton(
                    onClick = { navController.navigate(MainDestination.BankLoanOffer.route) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Create Loan Offer") }
            }
        }
    }
}
