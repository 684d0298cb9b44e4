package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.renvavex.core.formatDecimal
import com.renvavex.feature.delivery.ui.viewmodels.DelivererEarningsViewModel

@Composable
fun DelivererEarningsScreen(
    onNavigateBack: () -> Unit,
    viewModel: DelivererEarningsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Earnings") }, navigationIcon = { BackIcon(onNavigateBack) })
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Total earnings: ETB ${uiState.totalEarnings.formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)
                        Text("In escrow: ETB ${uiState.pendingEscrow.formatDecimal(2)}")
                        Text("Paid out: ETB ${uiState.completedPayouts.formatDecimal(2)}")
                    }
                }
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (uiState.isLoading) CircularProgressIndicator()
            }
            items(uiState.transactions, key = { it.id }) { tx ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        Text(tx.description)
                        Text("ETB ${tx.amount.formatDecimal(2)} · ${tx.status}", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
