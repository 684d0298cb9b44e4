package com.renvavex.feature.promotion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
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
import com.renvavex.feature.promotion.ui.PromotionUiState
import com.renvavex.feature.promotion.ui.PromotionViewModel
import com.renvavex.feature.promotion.ui.components.PromotionCodeInput

/**
 * Checks a promo code against an order amount and applies one of the active promotions.
 */
@Composable
fun PromoCodeScreen(
    onBack: () -> Unit,
    viewModel: PromotionViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    var orderAmount by remember { mutableStateOf("") }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Promo Code") }, navigationIcon = { CreatePromotionBackButton(onBack) }) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(value = orderAmount, onValueChange = { orderAmount = it }, label = { Text("Order amount (ETB)") },
                singleLine = true, modifier = Modifier.fillMaxWidth())
            PromotionCodeInput(viewModel = viewModel, orderAmount = orderAmount.toDoubleOrNull() ?: 0.0, modifier = Modifier.fillMaxWidth())
            Text("Active promotions", style = MaterialTheme.typography.titleSmall)
            when (val state = uiState) {
                is PromotionUiState.Loading -> CircularProgressIndicator()
                is PromotionUiState.Empty -> Text("No active promotions")
                is PromotionUiState.Error -> {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = viewModel::refreshPromotions) { Text("Retry") }
                }
                is PromotionUiState.Success -> state.promotions.forEach { promotion ->
                    ListItem(
                        headlineContent = { Text(promotion.code) },
                        supportingContent = { Text(promotion.description) },
                        trailingContent = { TextButton(onClick = { viewModel.applyPromotion(promotion.id) }) { Text("Apply") } }
                    )
                }
            }
        }
    }
}
