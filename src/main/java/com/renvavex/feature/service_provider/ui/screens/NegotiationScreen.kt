/*
 * Shows one proposed service agreement and lets the provider reject it, accept it, or counter it
 * with a new amount and terms. On entry it asks AgreementViewModel to create a proposal from the
 * navigation arguments. It then draws from the view model's uiState flow: a spinner until an
 * agreement exists, then the header, price and schedule cards and a negotiation form. Both form
 * fields write through updateNegotiation, each passing the other field's current state value so
 * neither edit overwrites the other. The confirm button compares that state with the agreement to
 * decide whether a counter offer is submitted before onNavigateToSign gets the agreement id.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel

/**
 * The four agreement values arrive as plain arguments and are not rendered directly; everything
 * shown comes from the agreement the view model builds from them.
 */
@Composable
fun NegotiationScreen(
    serviceId: String,
    name: String,
    price: Double,
    terms: String,
    onBackClick: () -> Unit,
    onNavigateToSign: (String) -> Unit,  // Navigates to the signature screen
    viewModel: AgreementViewModel = hiltViewModel()
) {
    // Each emission of uiState recomposes the screen, and every branch below reads this one
    // snapshot, so the loading check, the form values and the button comparison all see the same
    // state.
    val uiState by viewModel.uiState.collectAsState()
    val gradient = Brush.horizontalGradient(listOf(Color(0xFF00C6FF), Color(0xFF0072FF)))

    // Keyed on all four arguments, so createProposal runs once when the screen enters composition
    // and again only if one of them changes; ordinary recomposition does not call it again.
    LaunchedEffect(serviceId, name, price, terms) {
        viewModel.createProposal(serviceId, name, price, terms)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { NegotiationTopBarTitle() },
                navigationIcon = {
                    NegotiationBackIcon(onBackClick = onBackClick)
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The spinner is shown only while nothing has loaded yet; a later reload with an
            // agreement already present keeps the content on screen. When loading has finished and
            // there is still no agreement, neither branch matches and the box stays empty.
            if (uiState.isLoading && uiState.agreement == null) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF0072FF)
                )
            } else if (uiState.agreement != null) {
                // The check above on the same snapshot means agreement is non-null here, and the
                // local gives the lambdas below one fixed value for this composition.
                val agreement = uiState.agreement!!

                // Scrolling keeps the lower form and buttons reachable when the cards and a long
                // terms text are taller than the screen.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Agreement Header
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
                        )
                    ) {
                        // The header, price and schedule sections each take the whole agreement
                        // and read what they need from it.
                        AgreementHeader(agreement = agreement)
                    }

                    // Price Card
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color(0xFF00C6FF).copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surface
                        )
                    ) {
                        AgreementPrice(agreement = agreement)
                    }

                    // Schedule Section
                    Card(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        AgreementSchedule(agreement = agreement)
                    }

                    // Negotiation Section
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text(
                            text = "Need to Negotiate?",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )

                        // The field starts blank for an amount of 0 or below and then keeps the
                        // text as typed. Text that does not parse is passed on as 0.0.
                        var amountText by remember(agreement) { mutableStateOf(if (uiState.negotiationAmount > 0) uiState.negotiationAmount.toString() else "") }
                        // The raw text stays in local state while only its parsed number reaches
                        // the view model. For example, "12." stays visible as typed and sends
                        // 12.0, and "abc" sends 0.0. The current terms are passed along unchanged.
                        OutlinedTextField(
                            value = amountText,
                            onValueChange = {
                                amountText = it
                                viewModel.updateNegotiation(it.toDoubleOrNull() ?: 0.0, uiState.negotiationTerms)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = { NegotiationAmountLabel() },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            shape = RoundedCornerShape(12.dp)
                        )

                        // Unlike the amount, the terms text has no local copy: each keystroke goes
                        // through updateNegotiation, and the field shows whatever the next state
                        // emits, with the amount passed back as it is.
                        OutlinedTextField(
                            value = uiState.negotiationTerms,
                            onValueChange = { viewModel.updateNegotiation(uiState.negotiationAmount, it) },
                            modifier = Modifier.fillMaxWidth(),
                            label = { NegotiationTermsLabel() },
                            minLines = 3,
                            shape = RoundedCornerShape(12.dp)
                        )

                        // Action Buttons
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Rejecting only calls the view model; this button does not navigate
                            // or call onBackClick.
                            OutlinedButton(
                                onClick = { viewModel.rejectNegotiation() },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp)
                            ) {
                                // Both buttons take equal width from weight(1f), so their contents
                                // share the row evenly.
                                OutlinedButtonContent()
                            }

                            // A changed amount or terms is saved as a counter offer before the
                            // signature screen opens (leaving clears this view model and would
                            // cancel the save); only the agreement id goes to the signature screen.
                            Button(
                                onClick = {
                                    if (uiState.negotiationAmount != agreement.amount || uiState.negotiationTerms != agreement.terms) {
                                        // Navigation is handed to submitCounterOffer as a
                                        // callback, so the signature screen opens only when the
                                        // view model calls it. For example, with an agreement
                                        // amount of 500.0, typing 450 differs and goes through
                                        // this path. Typing 500 again with unchanged terms matches
                                        // exactly and navigates at once. The comparison is exact
                                        // Double and String equality.
                                        viewModel.submitCounterOffer { onNavigateToSign(agreement.id) }
                                    } else onNavigateToSign(agreement.id) // Navigate to signature screen
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp)
                            ) {
                                // The accept button shares the row with the reject button, and the
                                // row's top alignment lines up both buttons' tops.
                                ButtonContent()
                            }
                        }
                    }
                }
            }
        }
    }
}
