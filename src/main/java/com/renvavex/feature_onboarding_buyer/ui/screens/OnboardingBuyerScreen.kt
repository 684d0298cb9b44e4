/*
 * Renders a three-step buyer onboarding flow: a progress bar, a fixed icon, the text for the
 * current step and a row of Previous/Continue buttons. The step counter lives only inside this
 * composable, so it starts again at 1 whenever the screen enters composition anew. Continue moves
 * forward until the last step. There the same button sends a completion event to the view model,
 * navigates to the main graph while dropping the onboarding destination from the back stack, and
 * then calls onComplete, in that order. The three step composables hold no state and only show
 * text.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingEvent
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel

/**
 * The view model comes from Hilt by default, so callers normally pass only the NavHostController
 * and, if they wish, an onComplete callback; the opt-in is needed for TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingBuyerScreen(
    navController: NavHostController,
    onComplete: () -> Unit = {},
    viewModel: BuyerOnboardingViewModel = hiltViewModel()
) {
    // The step is 1-based and kept in 1..totalSteps by the button guards below; remember keeps it
    // across recompositions, but it is not saved across activity recreation.
    var currentStep by remember { mutableStateOf(1) }
    // Used both as the progress denominator and in the last-step checks, so step 1 shows 1/3 ≈
    // 0.33 and step 3 shows 1.0, and the bar is never empty. Adding a step means raising this and
    // adding a branch to the when below.
    val totalSteps = 3

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Buyer Onboarding") },
                navigationIcon = {
                    IconButton(onClick = { }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Progress indicator
            LinearProgressIndicator(
                progress = { currentStep.toFloat() / totalSteps },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )

            // Content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")

                Icon(
                    imageVector = Icons.Default.ShoppingCart,
                    contentDescription = "Buyer",
                    modifier = Modifier.size(120.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                // Separates the large icon from the step text.
                Spacer(modifier = Modifier.height(32.dp))

                // There is no else branch, so a value outside 1..3 would show no step text; the
                // button guards keep that from happening.
                when (currentStep) {
                    1 -> BuyerStep1()
                    2 -> BuyerStep2()
                    3 -> BuyerStep3()
                }
            }

            // Navigation buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Step 1 has nothing to go back to, so the Previous button is left out there.
                if (currentStep > 1) {
                    // Runs only when currentStep > 1, so the counter can never drop below 1.
                    TextButton(onClick = { currentStep -= 1 }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Previous")
                        Spacer(modifier = Modifier.width(4.dp))
                        Text("Previous")
                    }
                } else {
                    // On step 1 the Continue button gets fillMaxWidth. A Row measures unweighted
                    // children before weighted ones, so the button takes the full row and this
                    // weighted spacer gets the width that is left, which is none.
                    Spacer(modifier = Modifier.weight(1f))
                }

                Button(
                    onClick = {
                        if (currentStep < totalSteps) {
                            // Guarded by currentStep < totalSteps, so the counter stops at 3 and
                            // the next press takes the completion branch.
                            currentStep += 1
                        } else {
                            // Complete onboarding and navigate to main graph
                            viewModel.onEvent(BuyerOnboardingEvent.CompleteOnboarding)
                            // The completion event is sent before navigating. popUpTo with
                            // inclusive = true also removes "onboarding_buyer" itself, so pressing
                            // back from the main graph does not return to this screen.
                            navController.navigate("main_graph") {
                                popUpTo("onboarding_buyer") { inclusive = true }
                            }
                            // Runs after the navigation call, as an extra hook for the caller on
                            // top of the navigation done here.
                            onComplete()
                        }
                    },
                    modifier = if (currentStep == 1) Modifier.fillMaxWidth() else Modifier
                ) {
                    // The label switches only when currentStep equals totalSteps, the same case in
                    // which onClick completes onboarding.
                    Text(if (currentStep == totalSteps) "Get Started" else "Continue")
                }
            }
        }
    }
}

/**
 * Content for step 1. All three step composables use the same layout: a centered column with 16dp
 * spacing, a headline, then body text in the muted onSurfaceVariant color.
 */
@Composable
fun BuyerStep1() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Welcome to Tradehub Buyer!",
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Connect with verified suppliers and get the best prices for your business needs.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Content for step 2, laid out like step 1.
 */
@Composable
fun BuyerStep2() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Set Your Preferences",
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Tell us about the products you need, quantities, and delivery requirements.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Content for step 3, shown while the button reads "Get Started".
 */
@Composable
fun BuyerStep3() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Ready to Start!",
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Complete your buyer profile and start connecting with suppliers immediately.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
