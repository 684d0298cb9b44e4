package com.renvavex.feature_orders.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Order
import com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Displays the list of orders for either a buyer or a supplier.
 *
 * Shows an empty state when there are no orders, otherwise the list of orders together with
 * a floating action button for the primary action.
 *
 * @param onBack Invoked when the back navigation button in the top bar is clicked.
 * @param onOrderClick Invoked when an order item is clicked.
 * @param onCreateOrder Passed on to the empty state.
 * @param onTrackOrder Invoked when a tracking action is initiated for an order.
 * @param onStartShopping Invoked when the "Start Shopping" action is triggered.
 * @param onAddProduct Invoked when the "Add Product" action is triggered.
 * @param viewModel The [OrdersViewModel] providing the UI state.
 */
@Composable
fun OrdersScreen(
    onBack: () -> Unit,
    onOrderClick: (String) -> Unit,
    onCreateOrder: (String, String?) -> Unit,
    onTrackOrder: (String) -> Unit,
    onStartShopping: () -> Unit,
    onAddProduct: () -> Unit = {},
    viewModel: OrdersViewModel = hiltViewModel()
) {
    // Every new UI state emitted by the view model recomposes the whole screen, including the top
    // bar title and the choice between empty state and list.
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = if (uiState.isSupplier) "My Sales" else "My Orders"
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Back")
                    }
                }
            )
        },
        floatingActionButton = {
            if (uiState.orders.isNotEmpty()) {
                ExtendedFloatingActionButton(
                    text = {
                        Text(
                            text = if (uiState.isSupplier) "Add Product" else "Start Shopping",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    icon = {
                        if (uiState.isSupplier) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Add Product"
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.ShoppingCart,
                                contentDescription = "Start Shopping"
                            )
                        }
                    },
                    onClick = {
                        if (uiState.isSupplier) {
                            onAddProduct()
                        } else {
                            onStartShopping()
                        }
                    },
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    ) { innerPadding ->
        if (uiState.orders.isEmpty()) {
            EmptyOrdersState(
                isSupplier = uiState.isSupplier,
                onCreateOrder = onCreateOrder,
                onStartShopping = onStartShopping,
                onAddProduct = onAddProduct
            )
        } else {
            // The scaffold's inner padding goes to the list so the first and last cards clear the
            // top bar and the floating button area.
            OrdersList(
                orders = uiState.orders,
                onOrderClick = onOrderClick,
                onTrackOrder = onTrackOrder,
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

/**
 * Displays a message indicating that there are no orders or sales, with a button
 * to start shopping (buyers) or add a product (suppliers).
 *
 * @param isSupplier Whether the current user is a supplier, which dictates the text and action button.
 * @param onCreateOrder Not used by this composable.
 * @param onStartShopping Invoked when the "Start Shopping" button is clicked (for buyers).
 * @param onAddProduct Invoked when the "Add Product" button is clicked (for suppliers).
 */
@Composable
private fun EmptyOrdersState(
    isSupplier: Boolean,
    onCreateOrder: (String, String?) -> Unit,
    onStartShopping: () -> Unit,
    onAddProduct: () -> Unit = {}
) {
    // The empty state fills the available space and centres its content with a 32 dp margin.
    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .padding(32.dp),
        contentAlignment = Alignment.Companion.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = if (isSupplier) "No Sales" else "No Orders",
                modifier = Modifier.Companion.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (isSupplier) "No Sales Yet" else "No Orders Yet",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )

                Text(
                    text = if (isSupplier) "Your product sales will appear here" else "Your orders will appear here once you start shopping",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Companion.Center
                )
            }

            // Buyers are offered shopping and suppliers are offered adding a product. This mirrors
            // the floating button's choice on the non-empty list.
            if (!isSupplier) {
                Button(
                    onClick = onStartShopping,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.ShoppingCart,
                        contentDescription = "Start Shopping"
                    )
                    Spacer(modifier = Modifier.Companion.width(8.dp))
                    Text("Start Shopping", style = MaterialTheme.typography.bodyMedium)
                }
            } else {
                Button(
                    onClick = onAddProduct,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add Product"
                    )
                    Spacer(modifier = Modifier.Companion.width(8.dp))
                    Text("Add Product", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Displays a scrollable list of orders using a LazyColumn.
 * Each item in the list is rendered by the [OrderCard] composable.
 *
 * @param orders The list of [Order] domain models to be displayed.
 * @param onOrderClick Invoked when an order item is clicked, passing its ID.
 * @param onTrackOrder Invoked when a tracking action is initiated.
 * @param modifier Modifier to be applied to the LazyColumn.
 */
@Composable
private fun OrdersList(
    orders: List<Order>,
    onOrderClick: (String) -> Unit,
    onTrackOrder: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each order's id is its item key, so ids must be unique within the list because Compose
        // rejects duplicate keys. The key also keeps each card's remembered state attached to its
        // order when the list reorders.
        items(
            orders,
            key = { order -> order.id }
        ) { order ->
            OrderCard(
                order = order,
                onClick = { onOrderClick(order.id) },
                onTrackOrder = onTrackOrder
            )
        }
    }
}

/**
 * A card component that displays a summary of a single order.
 * It shows key information like order number, product name, status, price, dates,
 * and provides buttons to view details or track the order.
 *
 * @param order The [Order] domain model to display.
 * @param onClick Invoked when the card or the "View Details" button is clicked.
 * @param onTrackOrder Invoked when the "Track" button is clicked.
 */
@Composable
fun OrderCard(
    order: Order,
    onClick: () -> Unit,
    onTrackOrder: (String) -> Unit
) {
    // The formatter is created once per card and keeps the locale that was current at first
    // composition. It formats epoch milliseconds as abbreviated month, two-digit day, four-digit
    // year, a bullet, then 24-hour time.
    val dateFormat = remember { SimpleDateFormat("MMM dd, yyyy \u2022 HH:mm", Locale.getDefault()) }
    val statusColor = getOrderStatusColor(order.status)
    val statusBackgroundColor = getOrderStatusBackgroundColor(order.status)
    // An order is trackable only when it has a tracking number and its delivery status is neither
    // "DELIVERED" nor "CANCELLED". The match is exact and case-sensitive, unlike the status colour
    // lookups, and a null delivery status still counts as trackable.
    val canTrack = order.trackingNumber != null &&
            order.deliveryStatus !in listOf("DELIVERED", "CANCELLED")
    Card(
        onClick = onClick,
        modifier = Modifier.Companion
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.Companion.padding(20.dp)) {
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "Order #${order.orderNumber}",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )

                    // The product line is omitted entirely when there is no product name, and a
                    // long name is cut to one line with an ellipsis.
                    order.productName?.let { productName ->
                        Text(
                            text = productName,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            maxLines = 1,
                            overflow = TextOverflow.Companion.Ellipsis,
                        )
                    }
                }

                // The badge background and text colour both come from the status, computed once
                // above the card.
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = statusBackgroundColor
                ) {
                    // The raw status string is displayed unchanged. Only the colours use the
                    // upper-cased value.
                    Text(
                        text = order.status,
                        modifier = Modifier.Companion.padding(horizontal = 12.dp, vertical = 6.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold,
                        color = statusColor
                    )
                }
            }

            Spacer(modifier = Modifier.Companion.height(16.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Optional rows such as seller and estimated delivery are left out when null
                // rather than shown with a placeholder.
                order.sellerName?.let { sellerName ->
                    OrderDetailRow(
                        label = "Seller:",
                        value = sellerName
                    )
                }

                // A blank delivery status is skipped like a null one. Underscores become spaces,
                // so "OUT_FOR_DELIVERY" displays as "OUT FOR DELIVERY".
                order.deliveryStatus?.let { deliveryStatus ->
                    if (deliveryStatus.isNotBlank()) {
                        OrderDetailRow(
                            label = "Delivery:",
                            value = deliveryStatus.replace("_", " ")
                        )
                    }
                }

                // Unit price and quantity are shown as stored, for example "3 kg × 2.5 USD".
                OrderDetailRow(
                    label = "Quantity:",
                    value = "${order.quantity} ${order.unit} \u00d7 ${order.price} ${order.currency}"
                )

                // The total is shown as given by the order and is not recomputed from quantity
                // times price here.
                OrderDetailRow(
                    label = "Total:",
                    value = "${order.totalAmount} ${order.currency}",
                    valueStyle = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )
                )

                OrderDetailRow(
                    label = "Order Date:",
                    value = dateFormat.format(Date(order.createdAt))
                )

                // Estimated delivery uses the same formatter as the order date, so it is also read
                // as epoch milliseconds.
                order.estimatedDelivery?.let { estimatedDelivery ->
                    OrderDetailRow(
                        label = "Est. Delivery:",
                        value = dateFormat.format(Date(estimatedDelivery))
                    )
                }
            }

            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Only the presence of a purchase id matters here. Its value is never shown.
            order.notificationPurchaseId?.let {
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.secondaryContainer
                ) {
                    Text(
                        text = "\uD83D\uDCCB Linked to Purchase Request",
                        modifier = Modifier.Companion.padding(horizontal = 12.dp, vertical = 6.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            }

            Spacer(modifier = Modifier.Companion.height(12.dp))

            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (canTrack) {
                    // The tracking routes take the order id, like onOrderClick.
                    TextButton(
                        onClick = { onTrackOrder(order.id) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = "Track Order"
                        )
                        Spacer(modifier = Modifier.Companion.width(4.dp))
                        Text("Track", style = MaterialTheme.typography.bodyMedium)
                    }
                    // This gap exists only alongside the Track button, so View Details sits flush
                    // right when tracking is unavailable.
                    Spacer(modifier = Modifier.Companion.width(8.dp))
                }

                // View Details triggers the same callback as tapping the card itself.
                TextButton(
                    onClick = onClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = "View Details"
                    )
                    Spacer(modifier = Modifier.Companion.width(4.dp))
                    Text("View Details", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Helper composable to display a single row of detail within an order card.
 * It presents a label and a corresponding value, aligned to the start and end of the row respectively.
 *
 * @param label The descriptive label for the detail (e.g., "Seller:").
 * @param value The text value for the detail.
 * @param valueStyle An optional [TextStyle] to override the default style of the value text.
 */
@Composable
private fun OrderDetailRow(
    label: String,
    value: String,
    valueStyle: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // Top alignment keeps the label level with the first line when a long value wraps.
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = valueStyle,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Determines the color for an order's status text based on its value.
 *
 * @param status The order status string (case-insensitive).
 * @return The [Color] to be used for the status text.
 */
@Composable
fun getOrderStatusColor(status: String) = when (status.uppercase()) {
    "PENDING" -> Color(0xFFD97706)      // Orange
    "CONFIRMED" -> Color(0xFF2563EB)    // Blue
    "PROCESSING" -> Color(0xFF2563EB)   // Blue
    "SHIPPED" -> Color(0xFF7C3AED)      // Purple
    "DELIVERED" -> Color(0xFF059669)    // Green
    "CANCELLED" -> Color(0xFFDC2626)    // Red
    "REFUNDED" -> Color(0xFFDC2626)     // Red
    else -> MaterialTheme.colorScheme.onSurface
}

/**
 * Determines the background color for an order's status badge based on its value.
 *
 * @param status The order status string (case-insensitive).
 * @return The [Color] to be used for the status badge's background.
 */
@Composable
fun getOrderStatusBackgroundColor(status: String): Color {
    // Upper-casing makes the lookup case-insensitive, so "shipped" and "SHIPPED" get the same
    // badge. Any status not listed falls back to the theme's surfaceVariant. Keep these cases in
    // step with getOrderStatusColor so text and badge colours stay paired.
    return when (status.uppercase()) {
        "PENDING" -> Color(0xFFFEF3C7)      // Light orange
        "CONFIRMED" -> Color(0xFFDBEAFE)    // Light blue
        "PROCESSING" -> Color(0xFFDBEAFE)   // Light blue
        "SHIPPED" -> Color(0xFFEDE9FE)      // Light purple
        "DELIVERED" -> Color(0xFFD1FAE5)    // Light green
        "CANCELLED" -> Color(0xFFFEE2E2)    // Light red
        "REFUNDED" -> Color(0xFFFEE2E2)     // Light red
        else -> MaterialTheme.colorScheme.surfaceVariant
    }
}
