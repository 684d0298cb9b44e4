package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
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
import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendViewModel
import com.renvavex.ui.components.LoadingIndicator

/** Price trends: each product's change and its recent history. */
@Composable
fun PriceTrendScreen(
    onNavigateBack: () -> Unit,
    viewModel: PriceTrendViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Price Trends") },
                navigationIcon = { NavigationIconContent(onNavigateBack).invoke() }
            )
        }
    ) { padding ->
        if (state.isLoading) {
            LoadingIndicator(modifier = Modifier.padding(padding))
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    Text("Overall change: +%.1f%%".format(state.overallIncreasePercentage), style = MaterialTheme.typography.titleMedium)
                }
                state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                items(state.trends) { trend ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                Text(trend.productName, style = MaterialTheme.typography.titleSmall)
                                Text(
                                    (if (trend.isUp) "▲ " else "▼ ") + "%.1f%%".format(trend.percentage),
                                    color = if (trend.isUp) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                                )
                            }
                            Text(trend.category, style = MaterialTheme.typography.bodySmall)
                            Text(trend.history.joinToString(" → ") { "%.0f".format(it) }, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
