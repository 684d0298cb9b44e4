/*
 * Shows a three-step bank partner onboarding form and finishes it by moving to the main navigation
 * graph. Field values are read from the view model's uiState flow, and each edit is sent back to
 * the view model as a BankOnboardingEvent through onEvent. The step number is local composition
 * state, not part of uiState. It drives the progress bar, the title and which inputs are shown. On
 * the last step the button hands a callback to completeOnboarding, and that callback performs the
 * navigation and then calls onComplete.
 */
package com.renvavex.feature_onboarding_bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingViewModel
import com.renvavex.ui.components.RenvavexDropdown
import com.renvavex.ui.components.PrimaryButton

@Composable
fun OnboardingBankScreen(
    navController: NavHostController,
    viewModel: BankOnboardingViewModel = hiltViewModel(),
    onComplete: () -> Unit = {}
) {
    // Collection is lifecycle-aware, so emissions are only collected while the screen's lifecycle
    // is at least STARTED, and each new state triggers recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The step starts at 1 and is held with remember, so it survives recomposition but is not
    // saved across configuration changes.
    var currentStep by remember { mutableStateOf(1) }
    val totalSteps = 3

    Scaffold(
        topBar = {
            // Progress Bar Header
            LinearProgressIndicator(
                progress = { currentStep.toFloat() / totalSteps },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // A weight of 1f makes this column take the leftover height, which pushes the button
            // to the bottom of the outer column.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Icon(
                    imageVector = Icons.Filled.AccountBalance, // Bank icon
                    contentDescription = "Bank",
                    modifier = Modifier.size(120.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = "Bank Partner Setup - Step $currentStep",
                    style = MaterialTheme.typography.headlineMedium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The when has no else branch, so a step outside 1..3 would render no inputs. The
                // button's handler keeps the step within that range.
                when(currentStep) {
                    1 -> {
                        // The field is controlled: it shows uiState.bankName, so typed text
                        // appears only after the view model updates that value.
                        OutlinedTextField(
                            value = uiState.bankName,
                            onValueChange = { viewModel.onEvent(BankOnboardingEvent.BankNameChanged(it)) },
                            label = { Text("Bank Partner Name", color = MaterialTheme.colorScheme.onBackground) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    2 -> {
                        Text("Define Your Lending Focus", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(8.dp))
                        // The selection shown comes from uiState. Choosing an item only sends an
                        // event, and the displayed choice changes once the state is updated.
                        RenvavexDropdown(
                            items = uiState.availableSectors,
                            selectedItem = uiState.sectorFocus,
                            onItemSelected = { viewModel.onEvent(BankOnboardingEvent.SectorFocusChanged(it)) },
                            label = "Preferred Economic Sector (COICOP)",
                            placeholder = "Select Sector"
                        )
                        Spacer(Modifier.height(16.dp))
                        RenvavexDropdown(
                            items = uiState.availableRegions,
                            selectedItem = uiState.regionalCoverage,
                            onItemSelected = { viewModel.onEvent(BankOnboardingEvent.RegionalCoverageChanged(it)) },
                            label = "Regional Coverage",
                            placeholder = "Select Region"
                        )
                    }
                    3 -> {
                        Text("Verification & Finalization", style = MaterialTheme.typography.titleMedium)
                        Text("Upload your banking license (EBA) to finalize the matchmaking engine activation.")
                    }
                }
            }

            // Steps only move forward because there is no back action. On the final step the label
            // changes and a press delegates to completeOnboarding instead of incrementing.
            PrimaryButton(
                text = if (currentStep == totalSteps) "Complete Setup" else "Next",
                onClick = {
                    if (currentStep < totalSteps) currentStep++
                    else viewModel.completeOnboarding {
                        // Popping up to app_graph inclusively removes that graph and everything
                        // above it, so Back cannot return to onboarding.
                        navController.navigate("main_graph") {
                            popUpTo("app_graph") { inclusive = true }
                        }
                        // onComplete runs after navigate, only when the view model invokes this
                        // callback.
                        onComplete()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
