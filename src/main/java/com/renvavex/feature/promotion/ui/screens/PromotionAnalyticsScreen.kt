package com.renvavex.feature.promotion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel

@Composable
fun PromotionAnalyticsScreen(
    onBack: () -> Unit,
    viewModel: PromotionAnalyticsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = { TopAppBar(title = { Text("Promotion Analytics") }, navigationIcon = { CreatePromotionBackButton(onBack) }) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.isLoading) CircularProgressIndicator()
            Text("Promotions: ${uiState.totalPromotions}")
            Text("Total uses: ${uiState.totalUsage}")
            Text("Success rate: ${uiState.averageSuccessRate.formatDecimal(1)}%")
            Text("Revenue impact: ETB ${uiState.totalRevenueImpact.formatDecimal(2)}")
            Text("Top promotions", style = MaterialTheme.typography.titleSmall)
            uiState.topPromotions.forEach { top ->
                ListItem(
                    headlineContent = { Text(top.code) },
                    supportingContent = { Text("${top.usageCount} uses") },
                    trailingContent = { Text("ETB ${top.revenueImpact.formatDecimal(2)}") }
                )
            }
        }
    }
}
