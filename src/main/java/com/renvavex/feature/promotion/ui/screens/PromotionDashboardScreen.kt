package com.renvavex.feature.promotion.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardViewModel

@Composable
fun PromotionDashboardScreen(
    onBack: () -> Unit,
    onCreatePromotion: () -> Unit,
    onPromotionClick: (String) -> Unit,
    onAnalytics: () -> Unit,
    onApplyCode: () -> Unit,
    onPayPromotionFee: () -> Unit = {},
    viewModel: PromotionDashboardViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = { TopAppBar(title = { Text("Promotions") }, navigationIcon = { CreatePromotionBackButton(onBack) }) },
        floatingActionButton = {
            FloatingActionButton(onClick = onCreatePromotion) { Icon(Icons.Default.Add, contentDescription = "Create Promotion") }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Text("Active: ${uiState.activePromotionsCount} · Used: ${uiState.totalUsage} · Rate: ${uiState.conversionRate.formatDecimal(1)}%")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AssistChip(onClick = onAnalytics, label = { Text("Analytics") })
                    AssistChip(onClick = onApplyCode, label = { Text("Apply a Code") })
                    AssistChip(onClick = onPayPromotionFee, label = { Text("Promote Products") })
                }
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (uiState.isLoading) CircularProgressIndicator()
                if (uiState.promotions.isEmpty() && !uiState.isLoading) Text("No active promotions")
            }
            items(uiState.promotions, key = { it.id }) { promotion ->
                Card(modifier = Modifier.fillMaxWidth().clickable { onPromotionClick(promotion.id) }) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(promotion.code, style = MaterialTheme.typography.titleMedium)
                        Text(promotion.description)
                        Text("${promotion.discountType} ${promotion.discountValue.formatDecimal(2)} · used ${promotion.usedCount}", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
