/*
 * Renders one user's subscriptions, loading them and free-trial eligibility through
 * SubscriptionViewModel when the screen opens. The collected ui state picks one of three layouts:
 * a spinner, an empty state, or a summary card followed by one SubscriptionCard per subscription.
 * Navigation and subscribing leave through the caller's callbacks, while trial, cancel and
 * error-dismiss actions go back to the view model as SubscriptionEvent values, whose resulting
 * state recomposes the screen. An error in that state shows as a dialog until it is cleared.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.feature.subscription.ui.components.SubscriptionCard
import com.renvavex.ui.components.CommonErrorDialog
import com.renvavex.ui.components.EmptyState

/**
 * Subscription Screen — Shows active subscriptions and allows subscribing.
 *
 * Extended FAB for subscribing to new categories.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SubscriptionScreen(
  userId: String? = null,
  userType: UserType? = null,
  onBack: () -> Unit,
  onSubscriptionClick: (String) -> Unit = {},
  onSubscribe: (SubscriptionType) -> Unit = {},
  viewModel: SubscriptionViewModel = hiltViewModel(),
) {
  // Collection runs only while the lifecycle is at least STARTED, and each new uiState value
  // recomposes the screen.
  val state by viewModel.uiState.collectAsStateWithLifecycle()
  // A null userId is replaced by a fixed id, so the load, eligibility and trial events always
  // carry an id.
  val effectiveUserId = userId ?: "demo_user_id"

  // A null userType counts as BUYER, which picks the buyer title and is the type sent with
  // StartFreeTrial.
  val effectiveUserType = userType ?: UserType.BUYER

  // Keyed on the id, so the two events are sent on first composition and again only when the id
  // changes, not on every recomposition; loading is requested before the eligibility check.
  LaunchedEffect(effectiveUserId) {
    viewModel.onEvent(SubscriptionEvent.LoadSubscriptions(effectiveUserId))
    viewModel.onEvent(SubscriptionEvent.CheckFreeTrialEligibility(effectiveUserId))
  }

  // The content lambda gets innerPadding, which the Box applies so nothing sits under the top bar
  // or is cut off at the edges.
  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          Text(
            when (effectiveUserType) {
              // Roles other than buyer and supplier share the general title.
              UserType.BUYER -> "Buyer Subscriptions"
              UserType.SUPPLIER -> "Seller Subscriptions"
              else -> "Subscriptions"
            },
          )
        },
        navigationIcon = {
          IconButton(
            onClick = onBack,
            modifier = Modifier.testTag("backToRoleSelection"),
          ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back to role selection")
          }
        },
      )
    },
    // FAB for subscribing
    floatingActionButton = {
      ExtendedFloatingActionButton(
        text = { Text("Subscribe to New Category", modifier = Modifier.testTag("FAB_subscribe")) },
        icon = { Icon(Icons.Default.Add, contentDescription = null) },
        onClick = { onSubscribe(SubscriptionType.BUYER_NOTIFICATION) },
      )
    },
  ) { innerPadding ->
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
      // The spinner appears only while loading with nothing to show, so a reload with, say, three
      // subscriptions already loaded keeps the list on screen instead.
      if (state.isLoading && state.subscriptions.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          CircularProgressIndicator()
        }
      } else if (state.subscriptions.isEmpty()) {
        // Reached when the list is empty and not loading; the empty state and the optional trial
        // button stack vertically.
        Column(modifier = Modifier.fillMaxSize()) {
          EmptyState(
            title = "No active subscriptions",
            description = "Subscribe to get notifications and access premium features.",
            icon = Icons.Default.Star,
            actionLabel = "Browse Plans",
            onAction = { onSubscribe(SubscriptionType.BUYER_NOTIFICATION) },
          )
          // The trial offer shows only while hasUsedFreeTrial is false, and it sends the same
          // StartFreeTrial event as the button in the list branch.
          if (!state.hasUsedFreeTrial) {
            OutlinedButton(
              onClick = { viewModel.onEvent(SubscriptionEvent.StartFreeTrial(effectiveUserId, effectiveUserType)) },
              modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text("Start 14-day Free Trial") }
          }
        }
      } else {
        // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled
        // content and scrolls with it; the plain Column composes every card at once.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
          // Summary stats
          // Cancelling writes only the status, so a cancelled one keeps isActive and is left out here.
          val activeCount = state.subscriptions.count { it.isActive && it.status != "CANCELLED" }
          // Unlike activeCount, both sums include every subscription, cancelled or inactive. For
          // example, with 10 and 5 notifications where the second is cancelled, the card shows
          // Active 1 and Total 15.
          val totalNotifications = state.subscriptions.sumOf { it.notificationCount }
          val remainingNotifications = state.subscriptions.sumOf { it.remainingNotifications }
          Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
              containerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
          ) {
            // SpaceEvenly gives the three summary items equal gaps, including at both ends.
            Row(
              modifier = Modifier.fillMaxWidth().padding(16.dp),
              horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
              SummaryItem(
                label = "Active",
                value = "$activeCount",
              )
              SummaryItem(
                label = "Remaining",
                value = "$remainingNotifications",
              )
              SummaryItem(
                label = "Total",
                value = "$totalNotifications",
              )
            }
          }

          Spacer(modifier = Modifier.height(16.dp))

          // The spacer is inside the condition, so the extra 16dp gap appears only when the trial
          // button does.
          if (!state.hasUsedFreeTrial) {
            OutlinedButton(
              onClick = { viewModel.onEvent(SubscriptionEvent.StartFreeTrial(effectiveUserId, effectiveUserType)) },
              modifier = Modifier.fillMaxWidth(),
            ) { Text("Start 14-day Free Trial") }
            Spacer(modifier = Modifier.height(16.dp))
          }

          // Subscription cards
          state.subscriptions.forEach { subscription ->
            SubscriptionCard(
              subscription = subscription,
              onClick = { onSubscriptionClick(subscription.id) },
              onCancel = { viewModel.onEvent(SubscriptionEvent.CancelSubscription(subscription.id)) },
            )
            // A spacer follows every card, including the last, so the scrolled list ends with a
            // 16dp gap.
            Spacer(modifier = Modifier.height(16.dp))
          }
        }
      }

      // The dialog is the last child of the Box, so it draws over whichever branch is showing,
      // including the empty state. It stays up until ClearError is sent.
      state.error?.let { error ->
        CommonErrorDialog(
          error = error,
          onDismiss = { viewModel.onEvent(SubscriptionEvent.ClearError) },
        )
      }
    }
  }
}
