/*
 * Lists the deliverer's route stops sorted by their order field, under a header that holds the
 * optimization summary, error text, a spinner and the button that asks RouteOptimizerViewModel to
 * optimize. Everything is read from one state flow. The button calls the view model directly, and
 * the new order and summary come back through that state.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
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
import com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel

/**
 * The stops of the deliverer's route in order, with the route summary.
 */
@Composable
fun RouteOptimizerScreen(
    onNavigateBack: () -> Unit,
    viewModel: RouteOptimizerViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Route Optimizer") }, navigationIcon = { BackIcon(onNavigateBack) })
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One header item holds all content that is not a stop, so it scrolls with the list
            // instead of staying fixed above it.
            item {
                uiState.optimizationSummary?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (uiState.isLoading || uiState.isOptimizing) CircularProgressIndicator()
                // Disabled while an optimization runs so a second one cannot start, but still
                // enabled during the first load.
                Button(onClick = viewModel::optimizeRoute, enabled = !uiState.isOptimizing, modifier = Modifier.fillMaxWidth()) {
                    Text("Optimize Route")
                }
                // The empty message waits until loading ends, so an empty list during the first
                // fetch shows only the spinner.
                if (uiState.waypoints.isEmpty() && !uiState.isLoading) Text("No stops on your route")
            }
            // Sorting here shows the stops in route order whatever order the state list has.
            // Keying by id keeps each card's identity when optimization reorders them, and
            // requires ids to be unique.
            items(uiState.waypoints.sortedBy { it.order }, key = { it.id }) { waypoint ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        // order is zero-based, so a stop with order 0 and type PICKUP reads as "1.
                        // PICKUP".
                        Text("${waypoint.order + 1}. ${waypoint.type}", style = MaterialTheme.typography.titleSmall)
                        Text(waypoint.description)
                        Text(waypoint.address, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
