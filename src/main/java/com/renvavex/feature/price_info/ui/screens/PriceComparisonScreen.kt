package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonViewModel
import com.renvavex.ui.components.LoadingIndicator

/** One product's price across regions, the cheapest first. */
@Composable
fun PriceComparisonScreen(
    onNavigateBack: () -> Unit,
    viewModel: PriceComparisonViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    var product by remember { mutableStateOf(state.selectedProduct) }
    val formatPrice: (Double) -> String = { "%.2f".format(it) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Compare Prices") },
                navigationIcon = { NavigationIconContent(onNavigateBack).invoke() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = product,
                onValueChange = { product = it },
                label = { Text("Product") },
                singleLine = true,
                trailingIcon = {
                    TextButton(onClick = { viewModel.onEvent(PriceComparisonEvent.ChangeProduct(product)) }) {
                        Text("Compare")
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            Text(state.selectedProduct, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            if (state.isLoading) {
                LoadingIndicator()
            } else {
                state.bestPriceItem?.let { best ->
                    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text("Best price", style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(start = 16.dp, top = 8.dp))
                        ComparisonRow(best, formatPrice)
                    }
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(state.comparisonList) { item -> ComparisonRow(item, formatPrice) }
                }
            }
        }
    }
}
