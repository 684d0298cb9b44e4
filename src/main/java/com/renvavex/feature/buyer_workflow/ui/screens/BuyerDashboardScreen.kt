/*
 * Draws the buyer dashboard from BuyerDashboardViewModel's state. It shows loading and error rows,
 * a dismissable AI message, the notification credits, a set of action cards, the posted
 * requirements and recent activity. Every navigation goes out through the callbacks passed in.
 * Only two actions go back to the view model as events: dismissing the AI message and running the
 * AI selection for a requirement. The notification card receives the State object itself and reads
 * the current value on its own.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel

/**
 * The buyer's hub: posted requirements (with the AI selection when enabled), recent activity, the
 * notification credits left and the cart badge, and the actions of the buyer workflow.
 */
@Composable
fun BuyerDashboardScreen(
    onPostNeedClick: () -> Unit,
    onInboxClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onAdvanceSearchClick: () -> Unit,
    onProfileClick: () -> Unit,
    onWishlistClick: () -> Unit,
    onCartClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onLoans: () -> Unit,
    onSearchClick: () -> Unit,
    onSubscribeForNeedClick: () -> Unit,
    onLocationsClick: () -> Unit,
    viewModel: BuyerDashboardViewModel = hiltViewModel()
) {
    // The State is kept so it can be handed to the notification card. state is the snapshot that
    // the rest of this composition reads.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Buyer Dashboard") },
                actions = {
                    IconButton(onClick = onNotificationClick) { Icon(Icons.Default.Notifications, "Notifications") }
                    IconButton(onClick = onCartClick) {
                        // The badge is drawn only for a positive count. Zero hides it.
                        BadgedBox(badge = { if (state.cartItemCount > 0) Badge { Text(state.cartItemCount.toString()) } }) {
                            Icon(Icons.Default.ShoppingCart, "Cart")
                        }
                    }
                    IconButton(onClick = onProfileClick) { Icon(Icons.Default.Person, "Profile") }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Loading, error and content are not exclusive. The spinner sits above whatever else
            // is shown.
            if (state.isLoading) {
                item { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
            }
            state.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            // The AI message card stays until Dismiss sends ClearAiMessage. The view model decides
            // when the message comes back.
            state.aiMessage?.let { message ->
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp)) {
                            Text(message)
                            TextButton(onClick = { viewModel.onEvent(BuyerDashboardEvent.ClearAiMessage) }) { Text("Dismiss") }
                        }
                    }
                }
            }
            // The credits row is always present. It shows a fallback text when no package is
            // active.
            item { BuyerDashboardNotificationCardContent(uiState) }

            // The action cards are fixed and always shown. Each only invokes its callback.
            item { ActionCard("Post a Requirement", "Tell suppliers what you need", Icons.Default.PostAdd, onPostNeedClick) }
            item { ActionCard("Supplier Offers", "Review, accept or reject the offers you received", Icons.Default.Inbox, onInboxClick) }
            item { ActionCard("Search Products", "Filter products, add to cart, subscribe to a search", Icons.Default.Search, onSearchClick) }
            item { ActionCard("Advanced Search", "Detailed filters and saved searches", Icons.Default.TravelExplore, onAdvanceSearchClick) }
            item { ActionCard("Subscribe for a Need", "Get notified when a matching product is posted", Icons.Default.NotificationsActive, onSubscribeForNeedClick) }
            item { ActionCard("Delivery Locations", "Manage where your orders are delivered", Icons.Default.LocationOn, onLocationsClick) }
            item { ActionCard("My Orders", "Track your orders", Icons.Default.Receipt, onOrdersClick) }
            item { ActionCard("Wishlist", "Products you saved", Icons.Default.Favorite, onWishlistClick) }
            item { ActionCard("Request Bank Loan", "Use your signed agreement as collateral for instant financing", Icons.Default.AccountBalance, onLoans) }

            item { Text("My Requirements", style = MaterialTheme.typography.titleMedium) }
            // With no requirements, this line stands in for the list, and items below then adds
            // nothing.
            if (state.requirements.isEmpty()) {
                item { Text("No requirements posted yet.") }
            }
            items(state.requirements) { requirement ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(requirement.productName, style = MaterialTheme.typography.titleSmall)
                        Text("${requirement.quantity} ${requirement.unit}")
                        // The AI button is shown per requirement only while AI matching is
                        // enabled, and it sends that requirement's id.
                        if (state.isAiMatchingEnabled) {
                            TextButton(onClick = { viewModel.onEvent(BuyerDashboardEvent.RunAiSelection(requirement.id)) }) {
                                Text("AI best match")
                            }
                        }
                    }
                }
            }

            item { Text("Recent Activity", style = MaterialTheme.typography.titleMedium) }
            items(state.recentActivities) { activity ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    Icon(activity.icon, contentDescription = null)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(activity.title, style = MaterialTheme.typography.bodyLarge)
                        Text(activity.description, style = MaterialTheme.typography.bodySmall)
                    }
                    // time is shown as supplied, with no formatting here.
                    Text(activity.time, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * A full-width card with an icon, a title and a description; the whole card is the tap target.
 */
@Composable
internal fun ActionCard(title: String, description: String, icon: ImageVector, onClick: () -> Unit) {
    // The clickable Card overload makes the whole card respond to taps.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Notification credits left of the active notification subscription, if the buyer has one.
 */
@Composable
internal fun BuyerDashboardNotificationCardContent(uiState: State<BuyerDashboardState>) {
    // Both values must be present. For example, remaining 3 and max 10 show "Notification credits:
    // 3 / 10", while either one null shows the fallback.
    val remaining = uiState.value.remainingNotifications
    val max = uiState.value.maxNotifications
    Text(
        if (remaining != null && max != null) "Notification credits: $remaining / $max" else "No active notification package",
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Each of these four composables emits only its fixed label text.
 */
@Composable
internal fun ButtonContent7() {
    Text("AI Matching")
}

@Composable
internal fun ButtonContent8() {
    Text("Post Requirement")
}

@Composable
internal fun ButtonContent9() {
    Text("Price Trends")
}

@Composable
internal fun ButtonContent10() {
    Text("Subscriptions")
}
