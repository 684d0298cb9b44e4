/*
 * Shows the deliverer's performance figures as a fixed list of five rows read from
 * PerformanceStatsViewModel's state. The rows are rebuilt from the current state on each
 * recomposition and drawn below any error text and loading spinner. The screen itself sends
 * nothing back to the view model.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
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
import com.renvavex.core.formatDecimal
import com.renvavex.feature.delivery.ui.viewmodels.PerformanceStatsViewModel

@Composable
fun PerformanceStatsScreen(
    onNavigateBack: () -> Unit,
    viewModel: PerformanceStatsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Order here is display order. Each entry pairs a label with its value already turned into
    // text and an icon. Success and on-time rates get a percent sign appended, and distance gets
    // km.
    val stats = listOf(
        StatItem("Rating", uiState.rating.formatDecimal(1), Icons.Default.Star),
        StatItem("Deliveries", uiState.totalDeliveries.toString(), Icons.Default.LocalShipping),
        StatItem("Success rate", "${uiState.successRate.formatDecimal(1)}%", Icons.Default.CheckCircle),
        StatItem("On time", "${uiState.onTimeRate.formatDecimal(1)}%", Icons.Default.Schedule),
        StatItem("Distance", "${uiState.totalDistanceKm.formatDecimal(1)} km", Icons.Default.Route)
    )

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Performance") }, navigationIcon = { BackIcon(onNavigateBack) })
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Loading does not hide the rows: all five are drawn with whatever the state holds at
            // the time, next to the spinner or the error.
            if (uiState.isLoading) CircularProgressIndicator()
            // The icon has no content description because the label in the same row already names
            // the figure.
            stats.forEach { stat ->
                ListItem(
                    leadingContent = { Icon(stat.icon, contentDescription = null) },
                    headlineContent = { Text(stat.label) },
                    trailingContent = { Text(stat.value, style = MaterialTheme.typography.titleMedium) }
                )
            }
        }
    }
}
