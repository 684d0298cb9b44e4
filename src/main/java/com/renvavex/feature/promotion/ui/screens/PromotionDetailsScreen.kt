package com.renvavex.feature.promotion.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import com.renvavex.core.formatDecimal
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsEvent
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PromotionDetailsScreen(
    promotionId: String,
    onBack: () -> Unit,
    viewModel: PromotionDetailsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    LaunchedEffect(promotionId) { viewModel.onEvent(PromotionDetailsEvent.LoadDetails(promotionId)) }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Promotion") }, navigationIcon = { CreatePromotionBackButton(onBack) }) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.isLoading) CircularProgressIndicator()
            uiState.promotion?.let { promotion ->
                Text(promotion.code, style = MaterialTheme.typography.headlineSmall)
                Text(promotion.description)
                Text("Discount: ${promotion.discountType} ${promotion.discountValue.formatDecimal(2)}")
                promotion.targetProductName?.let { Text("Product: $it") }
                promotion.targetLocationName?.let { Text("Area: $it") }
                Text("Valid ${dateFormat.format(promotion.validFrom)} – ${dateFormat.format(promotion.validTo)}")
                Text("Used ${promotion.usedCount}${promotion.usageLimit?.let { " of $it" } ?: ""} times")
                Text(if (promotion.isActive) "Active" else "Inactive (awaiting payment)")
                OutlinedButton(
                    onClick = {
                        viewModel.onEvent(PromotionDetailsEvent.DeletePromotion)
                        onBack()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Delete Promotion") }
            }
        }
    }
}
