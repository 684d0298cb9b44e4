/*
 * Draws RevenueAnalyticsViewModel's state as a single lazy list. A header item holds the summed
 * total, any error with Retry, the loading spinner and an empty-state message. One row per revenue
 * record follows. Retry is the only event this screen sends back to the view model.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.revenue.ui.viewmodels.RevenueAnalyticsEvent
import com.renvavex.feature.revenue.ui.viewmodels.RevenueAnalyticsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's revenue records, newest first, with their total.
 */
@Composable
fun RevenueAnalyticsScreen(
    onBack: () -> Unit,
    viewModel: RevenueAnalyticsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // A new formatter is built on each recomposition, using the device locale. It reads
    // revenue.date as epoch milliseconds.
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    Scaffold(
        topBar = { TopAppBar(title = { Text("Revenue Analytics") }, navigationIcon = TopBarNavigationIcon(onBack)) }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            item {
                // The total is summed from the records in state on every recomposition. For
                // example, amounts 100.0 and 250.5 sum to 350.5, which is then shown through
                // formatDecimal(2).
                Text("Total: ETB ${uiState.transactions.sumOf { it.amount }.formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)
                uiState.error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = { viewModel.onEvent(RevenueAnalyticsEvent.LoadData) }) { Text("Retry") }
                }
                if (uiState.isLoading) CircularProgressIndicator()
                // The empty message waits until loading ends, so it does not show during a load.
                // It can appear together with an error.
                if (uiState.transactions.isEmpty() && !uiState.isLoading) Text("No revenue yet")
            }
            // Rows are keyed by id so they keep their identity when the list changes; duplicate
            // ids make the lazy list throw.
            items(uiState.transactions, key = { it.id }) { revenue ->
                ListItem(
                    headlineContent = { Text(revenue.type) },
                    supportingContent = { Text(dateFormat.format(Date(revenue.date))) },
                    trailingContent = { Text("ETB ${revenue.amount.formatDecimal(2)}") }
                )
            }
        }
    }
}
