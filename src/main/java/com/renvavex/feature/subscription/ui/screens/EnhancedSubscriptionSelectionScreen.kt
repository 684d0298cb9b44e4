/*
 * Shows the plans EnhancedSubscriptionViewModel produces for one user type. loadPlans runs from a
 * LaunchedEffect keyed on userType, and the screen recomposes as the view model later fills in
 * which plans are active. Each plan card ends either in a "current plan" label or in a button that
 * hands the whole plan model to onNavigateToPaidPlan. An optional link to the user's subscriptions
 * heads the list only when its callback is given.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.UserType

/**
 * The paid plans for a user type; choosing one goes on to its payment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnhancedSubscriptionSelectionScreen(
    userType: UserType,
    onNavigateToPaidPlan: (SubscriptionPlanUiModel) -> Unit,
    onBack: () -> Unit,
    onMySubscriptions: (() -> Unit)? = null,
    viewModel: EnhancedSubscriptionViewModel = hiltViewModel()
) {
    // The state holds both the plan list and activePlanIds. A change in either recomposes the
    // cards.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on userType, so loading repeats only when the user type passed in changes.
    LaunchedEffect(userType) { viewModel.loadPlans(userType) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Choose a Plan") },
                navigationIcon = { IconButton(onClick = onBack, content = subscriptionBackIcon) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // With a null callback the link is left out entirely, not just disabled.
            if (onMySubscriptions != null) {
                item { TextButton(onClick = onMySubscriptions) { Text("My Subscriptions") } }
            }
            // Plan ids are the item keys, so each plan id must be unique in the list.
            items(uiState.plans, key = { it.id }) { plan ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(plan.name, style = MaterialTheme.typography.titleLarge)
                        Text(plan.description)
                        // The price is printed through string interpolation, with no rounding or
                        // grouping, so a Double price of 499 shows as "ETB 499.0 / month".
                        Text("ETB ${plan.price} / month", style = MaterialTheme.typography.titleMedium)
                        plan.features.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
                        // activePlanIds holds subscription planType values, so a plan is "current"
                        // when its id equals one of them.
                        if (plan.id in uiState.activePlanIds) {
                            Text("Your current plan", color = MaterialTheme.colorScheme.primary)
                        } else {
                            // The whole SubscriptionPlanUiModel is passed on, not just its id.
                            Button(onClick = { onNavigateToPaidPlan(plan) }, modifier = Modifier.fillMaxWidth()) {
                                Text("Choose ${plan.name}")
                            }
                        }
                    }
                }
            }
        }
    }
}
