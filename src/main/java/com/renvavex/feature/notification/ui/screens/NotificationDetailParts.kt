package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationPurchase
import com.renvavex.feature.notification.ui.NotificationViewModel

@Composable
internal fun NotificationDetailTitle() {
    Text("Notification")
}

/** The purchase behind a notification: notifications received and remaining, amount paid. */
@Composable
internal fun ColumnScope.PurchaseDetails(purchase: NotificationPurchase) {
    Text("Notification purchase", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp))
    Text("Received: ${purchase.notificationsReceived} of ${purchase.numberOfNotifications}", modifier = Modifier.padding(horizontal = 16.dp))
    Text("Remaining: ${purchase.notificationsRemaining}", modifier = Modifier.padding(horizontal = 16.dp))
    Text("Paid: %.2f ETB".format(purchase.amountPaid), modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp))
}

/**
 * Starts the one-tap checkout of a matched product with the supplier the screening found for it,
 * or else the notification's related party.
 */
internal fun startCheckout(notification: Notification, viewModel: NotificationViewModel) {
    val supplierId = viewModel.uiState.value.topAnalyzedDeals
        .find { it.notification.id == notification.id }?.supplierId
        ?: notification.relatedId
    viewModel.startSeamlessCheckout(notification.id, supplierId)
}

@Composable
internal fun RowScope.CheckoutButtonContent(isBusy: Boolean, statusText: String) {
    if (isBusy) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = MaterialTheme.colorScheme.onPrimary)
        Spacer(Modifier.width(8.dp))
        Text(statusText)
    } else {
        Text("One-tap checkout")
    }
}

@Composable
internal fun NegotiateButtonLabel() {
    Text("Negotiate")
}

@Composable
internal fun ViewOffersLabel() {
    Text("View offers")
}

@Composable
internal fun AgreementProposalLabel() {
    Text("View agreement")
}

@Composable
internal fun BuyerInterestLabel() {
    Text("Chat with buyer")
}

@Composable
internal fun AiConsultLabel() {
    Text("AI consultation")
}

@Composable
internal fun AiRecommendationLabel() {
    Text("View recommendation")
}
