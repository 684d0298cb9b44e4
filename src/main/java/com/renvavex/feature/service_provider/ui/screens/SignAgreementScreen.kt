/*
 * Loads one agreement into AgreementViewModel, shows it, and reports it back through onSign once
 * the view model marks it signed. Two LaunchedEffects drive this. The first restarts loading only
 * when agreementId changes. The second restarts whenever isAgreementSigned flips, and it forwards
 * the agreement only when the flag is true and an agreement is loaded. Until an agreement is
 * present, the body is a loading indicator or an error text.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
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
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel
import com.renvavex.ui.components.LoadingIndicator
import com.renvavex.ui.components.PrimaryButton

/**
 * Signing a service agreement. Once signed, onSign gets the agreement's id, amount, terms and
 * provider.
 */
@Composable
fun SignAgreementScreen(
    agreementId: String,
    onBack: () -> Unit,
    onSign: (String, Double, String, String) -> Unit,
    viewModel: AgreementViewModel = hiltViewModel()
) {
    // Every branch below reads this one snapshot: the agreement, isLoading, error and
    // isAgreementSigned.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the id, so recomposition does not reload the agreement, but navigating to another
    // id does.
    LaunchedEffect(agreementId) { viewModel.loadAgreement(agreementId) }
    // Because this is keyed only on the flag, onSign fires when the flag turns true. If the
    // agreement is still null at that moment, nothing is sent until the flag changes again.
    LaunchedEffect(uiState.isAgreementSigned) {
        // A local copy lets the null check smart-cast, which the delegated uiState property does
        // not allow.
        val agreement = uiState.agreement
        if (uiState.isAgreementSigned && agreement != null) {
            // The fourth argument is the agreement's supplierId, which the caller receives as the
            // provider.
            onSign(agreement.id, agreement.amount, agreement.terms, agreement.supplierId)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { NegotiationTopBarTitle() },
                navigationIcon = { NegotiationBackIcon(onBack) }
            )
        }
    ) { padding ->
        val agreement = uiState.agreement
        // With no agreement, isLoading chooses between the spinner and a text. The text falls back
        // to "Agreement not found" when error is null.
        if (agreement == null) {
            if (uiState.isLoading) LoadingIndicator(modifier = Modifier.padding(padding))
            else Text(uiState.error ?: "Agreement not found", modifier = Modifier.padding(padding).padding(16.dp))
        } else {
            // The scaffold padding is applied before verticalScroll, so the bars' insets stay
            // outside the scrolling area. The 16.dp after it pads the scrolled content itself.
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                AgreementHeader(agreement)
                AgreementPrice(agreement)
                AgreementSchedule(agreement)
                Text(
                    if (agreement.signedByBuyer) "Signed" else "Not signed yet",
                    style = MaterialTheme.typography.bodyMedium
                )
                // Errors also show once the agreement is loaded, for example after a failed
                // signing attempt.
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // Once signedByBuyer is true the button is disabled, so signAgreement is not
                // called again from this screen. isLoading is passed through for the button's own
                // progress display.
                PrimaryButton(
                    text = "Sign Agreement",
                    onClick = viewModel::signAgreement,
                    isLoading = uiState.isLoading,
                    enabled = !agreement.signedByBuyer,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
