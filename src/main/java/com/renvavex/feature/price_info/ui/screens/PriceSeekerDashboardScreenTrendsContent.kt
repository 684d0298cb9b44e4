package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendState

/** Trends card: the overall change and the first trends, with a way to all of them. */
fun PriceSeekerDashboardScreenTrendsContent(
    onNavigateToTrends: () -> Unit,
    uiState: State<PriceTrendState>,
): @Composable ColumnScope.() -> Unit = {
    val state = uiState.value
    Text("Market trends", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
    Text("Overall: +%.1f%%".format(state.overallIncreasePercentage), modifier = Modifier.padding(horizontal = 16.dp))
    state.trends.take(3).forEach { trend ->
        Text(
            "${trend.productName}: " + (if (trend.isUp) "▲ " else "▼ ") + "%.1f%%".format(trend.percentage),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
    TextButton(onClick = onNavigateToTrends, modifier = Modifier.padding(8.dp)) { Text("View all trends") }
}
