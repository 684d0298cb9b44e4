/*
 * A stateless gate screen with no view model. It picks the cheapest plan for the user type from
 * the static plan list, shows its price as the starting price, and lists that plan's features. Its
 * two buttons forward to onSubscribe and onExploreFreePlan without arguments, leaving navigation
 * to the caller.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.UserType

/**
 * The subscription gate: what a plan gives this user type, with the way to the plans.
 */
@Composable
fun SubscriptionRequiredScreen(
    userType: UserType,
    onSubscribe: () -> Unit,
    onExploreFreePlan: () -> Unit,
    onBack: () -> Unit
) {
    // This is recomputed on each composition. minByOrNull returns null for an empty plan list, and
    // on a price tie it keeps the first plan.
    val cheapest = getSubscriptionPlansForUserType(userType).minByOrNull { it.price }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Subscription Required") },
                navigationIcon = { IconButton(onClick = onBack, content = subscriptionBackIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(24.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("A subscription is needed to continue", style = MaterialTheme.typography.headlineSmall)
            // When there is no plan, the price line and features are skipped, and the headline and
            // both buttons still show.
            cheapest?.let { plan ->
                Text("Plans start at ETB ${plan.price} per month.")
                // These are the cheapest plan's features only, not those of the higher plans.
                plan.features.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
            }
            Button(onClick = onSubscribe, modifier = Modifier.fillMaxWidth()) { Text("See Plans") }
            OutlinedButton(onClick = onExploreFreePlan, modifier = Modifier.fillMaxWidth()) { Text("Explore the Free Plan") }
        }
    }
}
