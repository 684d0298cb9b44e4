/*
 * Shows one plan from SubscriptionDetailViewModel. load runs again whenever planId changes, and
 * the title falls back to "Plan" until a plan has been resolved. The error, the spinner and the
 * plan details are stacked independently, so several of them can show at once. The subscribe
 * button passes only the plan id to onSubscribe.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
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
import com.renvavex.feature.subscription.navigation.SubscriptionDetailViewModel

/**
 * A plan's details; subscribing hands its id on to payment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionDetailScreen(
    planId: String,
    onNavigateBack: () -> Unit,
    onSubscribe: (String) -> Unit,
    viewModel: SubscriptionDetailViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on planId, so recomposition does not repeat the lookup.
    LaunchedEffect(planId) { viewModel.load(planId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.plan?.name ?: "Plan") },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = subscriptionBackIcon) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The plan is already in the state while the active check runs, so the spinner usually
            // shows above the plan's details.
            if (uiState.isLoading) CircularProgressIndicator()
            uiState.plan?.let { plan ->
                Text(plan.description)
                // The price is printed as its string form with an ETB prefix, without formatting.
                Text("ETB ${plan.price} / month", style = MaterialTheme.typography.titleMedium)
                plan.features.forEach { Text("• $it") }
                // isActive stays false until the check finishes, so the Subscribe button can
                // appear during loading and then turn into this text.
                if (uiState.isActive) {
                    Text("You already have this plan", color = MaterialTheme.colorScheme.primary)
                } else {
                    Button(onClick = { onSubscribe(plan.id) }, modifier = Modifier.fillMaxWidth()) { Text("Subscribe") }
                }
            }
        }
    }
}
