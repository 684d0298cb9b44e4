package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.price_info.ui.viewmodels.PriceSubscriptionEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceSubscriptionViewModel
import com.renvavex.ui.components.PrimaryButton

/**
 * Access to price information: shows whether the fee is paid; paying goes through the payment
 * screen that onNavigateToPayment opens.
 */
@Composable
fun PriceSubscriptionScreen(
    onNavigateBack: () -> Unit,
    onSubscriptionSuccess: () -> Unit,
    onNavigateToPayment: () -> Unit = {},
    viewModel: PriceSubscriptionViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()

    LaunchedEffect(Unit) { viewModel.onEvent(PriceSubscriptionEvent.CheckSubscription) }
    LaunchedEffect(state.paymentSuccess) {
        if (state.paymentSuccess) onSubscriptionSuccess()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Price Information Access") },
                navigationIcon = { NavigationIconContent(onNavigateBack).invoke() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Market intelligence platform", style = MaterialTheme.typography.titleLarge)
            Text("Current market prices by region and category, with trends and comparisons.")
            Text("Fee: 20 ETB", style = MaterialTheme.typography.titleMedium)
            if (state.isSubscribed) {
                Text("You have access to price information.", color = MaterialTheme.colorScheme.primary)
            } else {
                PrimaryButton(
                    text = "Pay for access",
                    onClick = onNavigateToPayment,
                    isLoading = state.isLoading,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
