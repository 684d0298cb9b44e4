package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoEvent
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel
import com.renvavex.ui.components.LoadingIndicator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One price's details, with its download. */
@Composable
fun PriceInfoDetailScreen(
    priceInfoId: String,
    onNavigateBack: () -> Unit,
    viewModel: PriceInfoViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val item = state.priceInfoList.find { it.id == priceInfoId }
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(item?.productName ?: "Price Details") },
                navigationIcon = { NavigationIconContent(onNavigateBack).invoke() }
            )
        }
    ) { padding ->
        when {
            item != null -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("${item.getFormattedTotalPrice()} ${item.currency}", style = MaterialTheme.typography.headlineMedium)
                Text("Base price: ${item.getFormattedBasePrice()} ${item.currency}")
                Text("Tax: %.2f ${item.currency}".format(item.taxAmount))
                Text("Location: ${item.location}")
                Text("Product type: ${item.productType}")
                item.producerName?.let { Text("Producer: $it") }
                item.sellerName?.let { Text("Seller: $it") }
                item.rating?.let { Text("Rating: %.1f".format(it)) }
                Text("Valid from: ${dateFormat.format(Date(item.validFrom))}")
                item.validTo?.let { Text("Valid to: ${dateFormat.format(Date(it))}") }
                if (item.description.isNotBlank()) Text(item.description)
                Text("Downloads: ${item.downloadCount}")
                Button(
                    onClick = { viewModel.onEvent(PriceInfoEvent.Download(item.id)) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Download")
                }
            }
            state.isLoading -> LoadingIndicator(modifier = Modifier.padding(padding))
            else -> Text(
                state.error ?: "Price information not found",
                modifier = Modifier.padding(padding).padding(16.dp)
            )
        }
    }
}
