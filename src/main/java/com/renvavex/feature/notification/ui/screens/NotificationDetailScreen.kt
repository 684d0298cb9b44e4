/*
 * Shows one notification's details and the actions for its type, reading everything from
 * NotificationViewModel's state. On entry it sets the current user and loads that user's
 * notifications if the list is empty. It then requests the detail whenever the id or the list
 * changes and the shown notification differs. The body shows exactly one view: a spinner, an
 * error, the notification's fields with type-specific buttons, or a not-found message.
 * Product-match actions depend on the purchase's remaining count and the checkout status, while
 * most other actions are passed to the caller's callbacks.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.feature.notification.ui.CheckoutStatus
import com.renvavex.feature.notification.ui.NotificationViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * onAiConsultClick receives the notification id, the user id and the notification's relatedId, in
 * that order. onNegotiateClick defaults to doing nothing, so the "view offers" and buyer-interest
 * buttons have no effect unless a caller supplies it.
 */
@Composable
fun NotificationDetailScreen(
    notificationId: String,
    userId: String,
    onBack: () -> Unit,
    onActionClick: (Notification) -> Unit,
    onAiConsultClick: (String, String, String) -> Unit,
    onNegotiateClick: (Notification) -> Unit = {},
    viewModel: NotificationViewModel = hiltViewModel(),
) {

    val uiState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // This screen's view model starts with no list, so the user's notifications are loaded first.
    LaunchedEffect(userId) {
        viewModel.setCurrentUser(userId)
        // Reads uiState.value directly rather than the collected snapshot, so the check sees the
        // state as it is when the effect runs.
        if (viewModel.uiState.value.notifications.isEmpty()) viewModel.loadNotifications(userId)
    }
    // Keyed on notificationId and the list, so the detail is picked once the list holds it.
    LaunchedEffect(notificationId, uiState.notifications) {
        // The id guard means a later list refresh does not reload a notification that is already
        // shown.
        if (uiState.currentNotification?.id != notificationId) viewModel.loadNotificationDetail(notificationId)
    }

    Scaffold(

        topBar = { CenterAlignedTopAppBar(title = { NotificationDetailTitle() }, navigationIcon = { NotificationBackButtonContent(onBack).invoke() }) },

        ) {

        innerPadding ->

        Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.TopStart) {

            // Copied into a local val so the null check in the when below smart-casts it to
            // non-null inside its branch.
            val currentNotification = uiState.currentNotification

                // Branch order matters: loading hides everything, even a notification already
                // loaded, and an error wins over showing a notification.
                when {

                uiState.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                // uiState is a delegated property, so Kotlin cannot smart-cast error to non-null
                // here, and the elvis supplies a String.
                uiState.error != null -> Text(text = uiState.error ?: "Unknown error", modifier = Modifier.align(Alignment.Center))

                currentNotification != null -> {

                    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {

                        Text(text = currentNotification.title, style = MaterialTheme.typography.headlineSmall)
                        Text(text = currentNotification.message, style = MaterialTheme.typography.bodyLarge)
                        Text(text = "Type: " + currentNotification.type, style = MaterialTheme.typography.bodyMedium)

                        Text(text = "Status: " + (if (currentNotification.isRead) "Read" else "Unread"), style = MaterialTheme.typography.bodyMedium)

                        // createdAt is treated as epoch milliseconds, because it is passed
                        // straight to Date.
                        Text(text = "Created: " + formatTimestamp(currentNotification.createdAt), style = MaterialTheme.typography.bodySmall)

                        currentNotification.relatedType?.let {

                            Text(text = "Related to: " + it, style = MaterialTheme.typography.bodySmall)

                        }

                        val purchase = uiState.notificationPurchase

                        // The purchase card appears only when the count is above zero, so a null
                        // purchase and a count of zero look the same.
                        purchase?.let { p ->

                            if (p.notificationsRemaining > 0) {

                                Card(

                                    modifier = Modifier.fillMaxWidth(),

                                    colors = CardDefaults.cardColors(

                                        containerColor = MaterialTheme.colorScheme.secondaryContainer,

                                    ),

                                ) { PurchaseDetails(p) }

                            }

                        }

                        // For example, a purchase with 3 remaining gives true, which disables
                        // checkout and negotiation and shows the waiting text. A null purchase or
                        // a count of 0 gives false.
                        val hasRemaining = purchase != null && purchase.notificationsRemaining > 0
                        val checkoutStatus = uiState.checkoutStatus

                        when (currentNotification.type) {

                            NotificationType.PRODUCT_MATCH -> {
                                val isIdle = checkoutStatus == CheckoutStatus.IDLE
                                // This when has no else branch and must cover every
                                // CheckoutStatus, so adding a status needs a label here or
                                // compilation fails.
                                val statusText = when (checkoutStatus) {
                                    CheckoutStatus.IDLE -> ""
                                    CheckoutStatus.DRAFTING_AGREEMENT -> "Drafting agreement..."
                                    CheckoutStatus.SIGNING -> "Applying signature..."
                                    CheckoutStatus.CONTACTING_BANK -> "Contacting bank..."
                                    CheckoutStatus.PENDING_PAYMENT -> "Opening payment..."
                                }

                                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {

                                    // Checkout is enabled only when nothing is remaining and the
                                    // status is IDLE, so a second tap during drafting, signing,
                                    // bank contact or payment cannot start another checkout.
                                    Button(
                                        onClick = {
                                            startCheckout(currentNotification, viewModel)
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !hasRemaining && isIdle,
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = MaterialTheme.colorScheme.primary,
                                        ),
                                    ) { CheckoutButtonContent(!isIdle, statusText) }

                                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {

                                        HorizontalDivider(modifier = Modifier.weight(1f))
                                        Text(text = "or", style = MaterialTheme.typography.labelSmall)
                                        HorizontalDivider(modifier = Modifier.weight(1f))

                                    }

                                    // This button is gated only by hasRemaining and not by
                                    // checkoutStatus, so it stays usable while a checkout is
                                    // running.
                                    Button(onClick = { onActionClick(currentNotification) }, modifier = Modifier.fillMaxWidth(), enabled = !hasRemaining) {
                                        NegotiateButtonLabel()
                                    }

                                    // "View offers" is always enabled, whatever the purchase or
                                    // checkout state.
                                    OutlinedButton(onClick = { onNegotiateClick(currentNotification) }, modifier = Modifier.fillMaxWidth()) {

                                        ViewOffersLabel()

                                    }

                                    // This message stands in for the disabled buttons above, so
                                    // the user sees why they cannot act.
                                    if (hasRemaining) {

                                        Text(

                                            text = "Waiting for more supplier offers before selection...",

                                            modifier = Modifier.fillMaxWidth(),

                                            color = MaterialTheme.colorScheme.secondary,

                                            textAlign = TextAlign.Center,

                                            style = MaterialTheme.typography.bodySmall,

                                        )

                                    }

                                }

                            }

                            NotificationType.AGREEMENT_PROPOSAL -> {

                                // The agreement-proposal action goes to onActionClick, the same
                                // callback the product-match negotiate button uses, so the caller
                                // must tell them apart by the notification's type.
                                Button(onClick = { onActionClick(currentNotification) }, modifier = Modifier.padding(top = 16.dp)) { AgreementProposalLabel() }

                            }

                            NotificationType.BUYER_INTEREST -> {

                                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {

                                    // For buyer interest, the primary action is onNegotiateClick
                                    // rather than onActionClick.
                                    Button(onClick = { onNegotiateClick(currentNotification) }, modifier = Modifier.fillMaxWidth()) { BuyerInterestLabel() }
                                    OutlinedButton(onClick = { onAiConsultClick(currentNotification.id, userId, currentNotification.relatedId) }, modifier = Modifier.fillMaxWidth()) { AiConsultLabel() }

                                }

                            }

                            // Any type not matched above falls to the empty else branch and shows
                            // no action buttons.
                            NotificationType.AI_RECOMMENDATION -> {

                                Button(onClick = { onActionClick(currentNotification) }, modifier = Modifier.padding(top = 16.dp)) { AiRecommendationLabel() }

                            }

                            else -> {}

                        }

                    }

                }

                else -> Text(text = "Notification not found", modifier = Modifier.align(Alignment.Center))

            }

        }

    }

}

/**
 * Formats the time in the device's default locale and time zone as abbreviated month, two-digit
 * day, four-digit year, the literal word "at", and 24-hour hours and minutes.
 */
private fun formatTimestamp(timestamp: Long): String {

    val date = Date(timestamp)

    // A new formatter is built on each call, because SimpleDateFormat is not thread-safe and must
    // not be shared.
    val format = SimpleDateFormat("MMM dd, yyyy 'at' HH:mm", Locale.getDefault())

    return format.format(date)

}
