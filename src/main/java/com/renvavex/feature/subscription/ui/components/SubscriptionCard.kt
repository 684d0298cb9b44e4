/*
 * Renders a subscription as a card that can be tapped as a whole. It shows the plan type, the
 * subscription type with its status, the start and end dates, and the credit count from
 * getRemainingCredits labelled as notifications. Dates use a day, short month name and four-digit
 * year pattern in the device's default locale.
 */
package com.renvavex.feature.subscription.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Subscription
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One subscription: plan, status, validity and remaining notifications. A cancel action shows only
 * when one is given and the subscription is still active.
 */
@Composable
fun SubscriptionCard(
    subscription: Subscription,
    onClick: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    // A new formatter is built on every composition, so no SimpleDateFormat instance is shared
    // between cards.
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(subscription.planType, style = MaterialTheme.typography.titleMedium)
            Text("${subscription.subscriptionType} · ${subscription.status}")
            Text("${dateFormat.format(subscription.startDate)} – ${dateFormat.format(subscription.endDate)}")
            Text("Notifications: ${subscription.getRemainingCredits()}", style = MaterialTheme.typography.bodySmall)
            // The status check is an exact, case-sensitive match on "ACTIVE", so any other
            // spelling hides the button.
            if (onCancel != null && subscription.status == "ACTIVE") {
                TextButton(onClick = onCancel) { Text("Cancel Subscription") }
            }
        }
    }
}
