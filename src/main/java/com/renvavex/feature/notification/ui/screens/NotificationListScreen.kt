/*
 * Shows a user's notifications in a scaffold with a top app bar and a single content box. The view
 * model's UI state is collected once and read throughout. Loading is triggered by a keyed effect
 * that sets the user and then sends a load event. The state decides what the body shows: a
 * spinner, an empty message, or a list. When AI consultation is active, a card sits above the
 * list, and the list may be narrowed to the analyzed deals. An error dialog is drawn on top
 * whenever the state carries an error.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.ui.components.CommonErrorDialog
import com.renvavex.ui.components.EmptyState

/**
 * onPurchaseNotificationClick defaults to a no-op, so callers may omit it. The view model comes
 * from Hilt unless one is passed in, which lets tests supply their own.
 */
@Composable
fun NotificationListScreen(
    userId: String,
    onBack: () -> Unit,
    onNotificationClick: (String) -> Unit,
    onPurchaseNotificationClick: () -> Unit = {},
    viewModel: NotificationViewModel = hiltViewModel()
) {
    // Reading state.value during composition subscribes the screen, so every new UI state emission
    // recomposes the branches below.
    val state = viewModel.uiState.collectAsState()

    // Initialize with user context and auto-load
    LaunchedEffect(userId) {
        // The effect is keyed on userId, so a new userId cancels the running block and runs it
        // again. The user is always set before the refresh (a sync from the backend, then the
        // load) is sent.
        viewModel.setCurrentUser(userId)
        viewModel.onEvent(NotificationEvent.Refresh)
    }

    // The scaffold's inner padding is applied to the content box so the body starts below the top
    // bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { NotificationListTitle(state).invoke() },
                navigationIcon = { NotificationBackButtonContent(onBack).invoke() },
                actions = { NotificationTopBarActions(onPurchaseNotificationClick, viewModel, state).invoke(this) }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading and empty states
            if (state.value.isLoading && state.value.notifications.isEmpty()) {
                // The spinner shows only when nothing is loaded yet. If a reload starts while,
                // say, five notifications are present, those five stay on screen instead.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (state.value.notifications.isEmpty()) {
                // This is reached when loading has finished, or not started, and the list is still
                // empty.
                EmptyState(
                    title = "No notifications yet",
                    description = "We'll notify you when new trade matches or price alerts arrive.",
                    icon = Icons.Default.NotificationsOff
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // AI Consultation Card (if active)
                    if (state.value.isAiConsultationActive) {
                        // The card uses a fixed container colour rather than a theme colour.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            shape = MaterialTheme.shapes.medium,
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFFF3E5F5)
                            )
                        ) {
                            AiConsultationCard(state, viewModel)
                        }
                    }

                    // Main notification list
                    val displayNotifications = if (state.value.isAiConsultationActive && state.value.topAnalyzedDeals.isNotEmpty()) {
                        // The list is narrowed only when consultation is active and deals exist.
                        // For example, with 20 notifications and 3 deals, 3 rows show, in deal
                        // order. If consultation is active but has no deals, all 20 show.
                        state.value.topAnalyzedDeals.map { it.notification }
                    } else {
                        state.value.notifications
                    }

                    // The list fills the space left below the optional card, pads its content by
                    // 16dp, and puts 8dp between rows.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The deal map is keyed by notification id and rebuilt on each
                        // recomposition. If two deals share an id, the later one wins.
                        notificationItems(
                            notifications = displayNotifications,
                            topAnalyzedDeals = state.value.topAnalyzedDeals.associateBy { it.notification.id },
                            onNotificationClick = onNotificationClick,
                            model = viewModel
                        )
                    }
                }
            }

            // Error handling: a dismissed error stays hidden until another one arrives.
            val dismissedError = remember { mutableStateOf<String?>(null) }
            state.value.error?.takeIf { it != dismissedError.value }?.let { error ->
                CommonErrorDialog(
                    error = error,
                    onDismiss = { dismissedError.value = error }
                )
            }
        }
    }
}
