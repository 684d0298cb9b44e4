package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Tiles and the greeting of the role dashboards (bank, admin, price seeker, service provider,
// deliverer). Each tile only calls its callback.

@Composable
fun GreetingHeader(userName: String?) {
    Column(Modifier.padding(bottom = 8.dp)) {
        Text(
            text = userName?.let { "Welcome back, $it" } ?: "Welcome back",
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = "Dashboard",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/** The products tile; the role's tag is added by the caller's callback. */
@Composable
fun ProductsTile(onNavigateToProducts: (String) -> Unit) {
    GridActionTile(title = "Products", icon = Icons.Default.Store, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = { onNavigateToProducts("") })
}

@Composable
fun LoanRequestsTile(onClick: () -> Unit) {
    GridActionTile(title = "Loan Requests", icon = Icons.Default.RequestQuote, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onClick)
}

@Composable
fun EscrowTile(onClick: () -> Unit) {
    GridActionTile(title = "Escrow", icon = Icons.Default.Lock, containerColor = MaterialTheme.colorScheme.tertiaryContainer, onClick = onClick)
}

@Composable
fun LoanManagementTile(onClick: () -> Unit) {
    GridActionTile(title = "Loan Management", icon = Icons.Default.AccountBalance, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onClick)
}

@Composable
fun FinancialReportsTile(onClick: () -> Unit) {
    GridActionTile(title = "Financial Reports", icon = Icons.Default.Assessment, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onClick)
}

@Composable
fun UserManagementTile(onClick: () -> Unit) {
    GridActionTile(title = "Users", icon = Icons.Default.People, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onClick)
}

@Composable
fun SystemAnalyticsTile(onClick: () -> Unit) {
    GridActionTile(title = "Analytics", icon = Icons.Default.Analytics, containerColor = MaterialTheme.colorScheme.tertiaryContainer, onClick = onClick)
}

@Composable
fun ContentModerationTile(onClick: () -> Unit) {
    GridActionTile(title = "Moderation", icon = Icons.Default.Gavel, containerColor = MaterialTheme.colorScheme.errorContainer, onClick = onClick)
}

@Composable
fun ConfigurationTile(onClick: () -> Unit) {
    GridActionTile(title = "Configuration", icon = Icons.Default.Settings, containerColor = MaterialTheme.colorScheme.surfaceVariant, onClick = onClick)
}

@Composable
fun SearchPricesItem(onClick: () -> Unit) {
    GridActionTile(title = "Search Prices", icon = Icons.Default.Search, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onClick)
}

@Composable
fun NearbyMarketsItem(onClick: () -> Unit) {
    GridActionTile(title = "Nearby Markets", icon = Icons.Default.Storefront, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onClick)
}

@Composable
fun SavedComparisonsItem(onClick: () -> Unit) {
    GridActionTile(title = "Saved Comparisons", icon = Icons.Default.Bookmarks, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onClick)
}

@Composable
fun PriceAlertsItem(onClick: () -> Unit) {
    GridActionTile(title = "Price Alerts", icon = Icons.Default.NotificationsActive, containerColor = MaterialTheme.colorScheme.errorContainer, onClick = onClick)
}

@Composable
fun servicesTile(onNavigateToServices: () -> Unit) {
    GridActionTile(title = "Post Service", icon = Icons.Default.Handyman, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onNavigateToServices)
}

@Composable
fun ordersTile(onNavigateToOrders: () -> Unit) {
    GridActionTile(title = "Bookings", icon = Icons.Default.CalendarMonth, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onNavigateToOrders)
}

@Composable
fun providerEarningsTile(onNavigateToProviderEarnings: () -> Unit) {
    GridActionTile(title = "Earnings", icon = Icons.Default.Payments, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onNavigateToProviderEarnings)
}

@Composable
fun providerAvailabilityTile(onNavigateToProviderAvailability: () -> Unit) {
    GridActionTile(title = "Availability", icon = Icons.Default.CalendarMonth, containerColor = MaterialTheme.colorScheme.surfaceVariant, onClick = onNavigateToProviderAvailability)
}

@Composable
fun AvailableDeliveriesTile(onClick: () -> Unit) {
    GridActionTile(title = "Load Board", icon = Icons.Default.LocalShipping, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onClick)
}

@Composable
fun AvailableDeliveriesSummary(onClick: () -> Unit) {
    GridActionTile(title = "Available Deliveries", icon = Icons.Default.Inventory, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onClick)
}

@Composable
fun MyDeliveriesTile(onClick: () -> Unit) {
    GridActionTile(title = "My Deliveries", icon = Icons.Default.AccountBalanceWallet, containerColor = MaterialTheme.colorScheme.tertiaryContainer, onClick = onClick)
}

@Composable
fun AgreementsTile(onClick: () -> Unit) {
    GridActionTile(title = "Agreements", icon = Icons.Default.Handshake, containerColor = MaterialTheme.colorScheme.surfaceVariant, onClick = onClick)
}

@Composable
fun PerformanceStatsTile(onClick: () -> Unit) {
    GridActionTile(title = "Performance", icon = Icons.Default.Speed, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onClick)
}

@Composable
fun VehicleManagementTile(onClick: () -> Unit) {
    GridActionTile(title = "Vehicles", icon = Icons.Default.DirectionsCar, containerColor = MaterialTheme.colorScheme.surfaceVariant, onClick = onClick)
}
