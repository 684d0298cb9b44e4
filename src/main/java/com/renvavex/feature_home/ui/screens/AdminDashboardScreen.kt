/*
 * Renders an admin dashboard as one scrolling list: metric cards, a health panel and navigation
 * buttons, all drawn as translucent panels over a gradient. AdminDashboardScreen reads
 * AdminDashboardUiState from its view model and turns each number into a display string before
 * handing it to MetricCard. It builds the remaining rows from HealthIndicator and
 * ManagementButton. Data flows one way, from uiState into the composables. Taps leave the screen
 * only through the lambdas the caller supplies, and the screen keeps no state of its own.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ReceiptLong
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_home.ui.viewmodels.AdminDashboardUiState
import com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel
import com.renvavex.ui.theme.PremiumGradients
import com.renvavex.ui.theme.glassmorphism

/**
 * Entry composable for the dashboard: onBack and the three navigation lambdas are passed straight
 * to click handlers, and the view model defaults to the Hilt instance for the current navigation
 * destination, so a caller can supply its own for previews or tests.
 */
@Composable
fun AdminDashboardScreen(
    onBack: () -> Unit,
    onNavigateToUserManagement: () -> Unit,
    onNavigateToPayments: () -> Unit,
    onNavigateToSystemHealth: () -> Unit,
    viewModel: AdminDashboardViewModel = hiltViewModel()
) {
    // Collecting the flow as Compose state makes every new AdminDashboardUiState recompose the
    // items below that read it.
    val state: AdminDashboardUiState by viewModel.uiState.collectAsState()

    // The gradient sits on the Scaffold itself, so both the Scaffold container and the TopAppBar
    // are set to transparent; an opaque color on either would hide the gradient behind it.
    Scaffold(
        modifier = Modifier.background(PremiumGradients.PremiumMesh),
        topBar = {
            TopAppBar(
                title = { Text("Admin Control Center") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, "Back") }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White
                )
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // System Overview Header
            item {
                // Both cards take weight(1f), so they split whatever width remains after the 16dp
                // spacer equally, whatever the length of their values.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The user count goes through toString() with no grouping, unlike the revenue
                    // beside it.
                    MetricCard(
                        modifier = Modifier.weight(1f),
                        title = "Total Users",
                        value = state.activeUsersCount.toString(),
                        delta = "",
                        icon = Icons.Default.Group,
                        color = Color(0xFF92E3A9)
                    )
                    Spacer(Modifier.width(16.dp))
                    // String.format uses the device's default locale, so the separators vary by
                    // device; with an English locale a totalRevenue of 1234567.5 becomes
                    // "1,234,567.50 ETB".
                    MetricCard(
                        modifier = Modifier.weight(1f),
                        title = "Total Revenue",
                        value = String.format("%,.2f ETB", state.totalRevenue),
                        delta = "",
                        icon = Icons.Default.Bolt,
                        color = Color(0xFFFFA270)
                    )
                }
            }

            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The health fraction is scaled to a percentage and truncated by toInt(), not
                    // rounded, so 0.987 is shown as 98%.
                    MetricCard(
                        modifier = Modifier.weight(1f),
                        title = "API Gateway",
                        value = "${(state.apiGatewayHealth * 100).toInt()}%",
                        delta = "",
                        icon = Icons.Default.MonetizationOn,
                        color = Color(0xFF77BEF0)
                    )
                    Spacer(Modifier.width(16.dp))
                    // The card color flips on the 0.95 boundary: a dbClusterHealth of exactly
                    // 0.95f stays green, while 0.949f turns red, even though both display as 94%
                    // or 95% after truncation.
                    MetricCard(
                        modifier = Modifier.weight(1f),
                        title = "DB Cluster",
                        value = "${(state.dbClusterHealth * 100).toInt()}%",
                        delta = "",
                        icon = Icons.Default.Memory,
                        color = if (state.dbClusterHealth >= 0.95f) Color(0xFF81C784) else Color(0xFFFF5555)
                    )
                }
            }

            // System Health & Metadata
            item {
                // This panel uses a fainter glass background (alpha 0.05) than the metric cards
                // (0.1) and the buttons (0.15).
                Box(
                    modifier = Modifier.fillMaxWidth().glassmorphism(backgroundColor = Color.White.copy(alpha = 0.05f)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text("System Health", style = MaterialTheme.typography.titleMedium, color = Color.White)
                        Spacer(Modifier.height(8.dp))
                        // These three rows pass literal fractions rather than values from state,
                        // so they stay fixed no matter what uiState emits.
                        HealthIndicator("API Latency", 0.98f)
                        HealthIndicator("Engine Accuracy", 0.992f)
                        HealthIndicator("Database Consistency", 1.0f)
                    }
                }
            }

            // Quick Management Actions
            item {
                Text("Management Terminal", style = MaterialTheme.typography.labelLarge, color = Color.White)
            }
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Each pair of buttons mirrors the metric rows: equal weights with a 16dp
                    // spacer between them.
                    ManagementButton(
                        modifier = Modifier.weight(1f),
                        title = "Users",
                        icon = Icons.Default.Person,
                        onClick = onNavigateToUserManagement
                    )
                    Spacer(Modifier.width(16.dp))
                    ManagementButton(
                        modifier = Modifier.weight(1f),
                        title = "Finances",
                        icon = Icons.Default.Payments,
                        onClick = onNavigateToPayments
                    )
                }
            }
            item {
                 Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    ManagementButton(
                        modifier = Modifier.weight(1f),
                        title = "Engine",
                        icon = Icons.Default.Settings,
                        onClick = onNavigateToSystemHealth
                    )
                    Spacer(Modifier.width(16.dp))
                    ManagementButton(
                        modifier = Modifier.weight(1f),
                        title = "Audit Log",
                        icon = Icons.Default.ReceiptLong,
                        onClick = { }
                    )
                }
            }
        }
    }
}

/**
 * Draws one metric panel: icon, title, a large value and a smaller delta line, stacked top to
 * bottom. The caller's modifier, for example a weight from the enclosing Row, is applied before
 * the glass background, so sizing set by the parent also bounds the panel.
 */
@Composable
fun MetricCard(
    modifier: Modifier = Modifier,
    title: String, 
    value: String, 
    delta: String, 
    icon: ImageVector,
    color: Color
) {
    Box(
        modifier = modifier.glassmorphism(backgroundColor = Color.White.copy(alpha = 0.1f)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.padding(16.dp)) {
            Icon(icon, contentDescription = null, tint = Color.White)
            Spacer(Modifier.height(8.dp))
            Text(title, style = MaterialTheme.typography.labelSmall, color = Color.White.copy(alpha = 0.9f))
            Text(value, color = Color.White, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.ExtraBold)
            // The delta line is always composed, even when the string it receives is empty.
            Text(delta, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
fun HealthIndicator(name: String, status: Float) {
    // The label takes weight(1f) and absorbs all spare width, which keeps the 100dp bar and the
    // percentage aligned at the right edge on every row.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(name, Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        // Progress is given as a lambda, the form of this overload that reads the value when
        // drawing.
        LinearProgressIndicator(
            progress = { status }, 
            Modifier.width(100.dp).height(8.dp), 
            color = MaterialTheme.colorScheme.primary,
            trackColor = Color.White.copy(alpha = 0.1f),
        )
        Spacer(Modifier.width(12.dp))
        // The percentage is truncated like the metric cards, so 0.992f is shown as 99%.
        Text("${(status * 100).toInt()}%", color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun ManagementButton(modifier: Modifier = Modifier, title: String, icon: ImageVector, onClick: () -> Unit) {
    // Modifier order matters here: height and glassmorphism come before clickable, so the whole
    // 60dp glass box is the tap target, not just the icon and text inside it.
    Box(
        modifier = modifier
            .height(60.dp)
            .glassmorphism(backgroundColor = Color.White.copy(alpha = 0.15f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = Color.White)
            Spacer(Modifier.width(12.dp))
            Text(title, color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
