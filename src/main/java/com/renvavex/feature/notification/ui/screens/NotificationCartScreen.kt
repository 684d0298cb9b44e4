package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel
import com.renvavex.ui.components.CommonErrorDialog
import com.renvavex.ui.components.EmptyState

/**
 * The notification cart: its items, the totals, clearing it and checking out, which pays for the
 * whole cart (BATCH_CART_PAYMENT) on the notification-fee payment screen.
 */
@Composable
fun NotificationCartScreen(
    navController: NavController,
    viewModel: NotificationCartViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val cart = state.cart

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Notification Cart") },
                navigationIcon = { NotificationBackButtonContent { navController.popBackStack() }.invoke() },
                actions = { with(CartTopAppBarActions(cart, viewModel)) { Content() } }
            )
        }
    ) { padding ->
        if (cart == null || cart.isEmpty()) {
            EmptyState(
                title = "Your cart is empty",
                description = "Add products to be notified about them.",
                icon = Icons.Default.ShoppingCart,
                modifier = Modifier.padding(padding),
                actionLabel = "Search products",
                onAction = NavigateToSearchAction(navController)
            )
        } else {
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                val items = cart.items
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(items.size, key = { index -> ItemIdSelector(items[index]) }) { index ->
                        with(ItemCardContent(items, viewModel)) { Content(index) }
                    }
                }
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Notifications: ${cart.totalNotifications} (%.2f ETB)".format(cart.totalNotificationCost))
                    Text("AI consultations: ${cart.aiConsultationCount} (%.2f ETB)".format(cart.totalAiCost))
                    Text("Total: %.2f ETB".format(cart.grandTotal), style = MaterialTheme.typography.titleMedium)
                    Button(
                        onClick = {
                            viewModel.onEvent(NotificationCartEvent.ProceedToCheckout)
                            navController.navigate(
                                MainDestination.NotificationFeePayment.createRoute(
                                    cart.totalNotifications,
                                    UserSession.userId ?: cart.userId,
                                    productId = "BATCH_CART_PAYMENT"
                                )
                            )
                        },
                        enabled = !state.isLoading,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Checkout")
                    }
                }
            }
        }
    }

    state.error?.let { error ->
        CommonErrorDialog(error = error, onDismiss = { viewModel.onEvent(NotificationCartEvent.DismissError) })
    }
}
