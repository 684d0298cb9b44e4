package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import com.renvavex.feature.agreement.ui.viewmodels.DeliveryAgreementViewModel

/**
 * Arranges delivery for an agreement: choose a deliverer, the terms and the estimate, then create
 * the delivery agreement, or skip delivery.
 */
@Composable
fun DeliveryAgreementScreen(
    agreementId: String,
    onDeliveryConfirmed: (String) -> Unit,
    onSkipDelivery: () -> Unit,
    onBackClick: () -> Unit,
    viewModel: DeliveryAgreementViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(agreementId) { viewModel.loadAgreement(agreementId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Arrange Delivery") },
                navigationIcon = { IconButton(onClick = onBackClick, content = backIconContent) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(uiState.productDetails ?: agreementId, style = MaterialTheme.typography.titleMedium)
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.isLoading) CircularProgressIndicator()

            if (uiState.wantsDeliverer != true) {
                Text("Do you want a deliverer for this agreement?")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { viewModel.setWantsDeliverer(true) }) { Text("Yes, find a deliverer") }
                    OutlinedButton(onClick = onSkipDelivery) { Text("Skip") }
                }
            } else {
                Text("Deliverers", style = MaterialTheme.typography.titleSmall)
                if (uiState.availableDeliverers.isEmpty() && !uiState.isLoading) Text("No deliverers available")
                uiState.availableDeliverers.forEach { deliverer ->
                    val selected = deliverer.id == uiState.selectedDeliveryAgentId
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.selectDeliveryAgent(deliverer.id, deliverer.name) },
                        colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                        else CardDefaults.cardColors()
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(deliverer.name)
                            deliverer.phoneNumber?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                    }
                }
                OutlinedTextField(
                    value = uiState.deliveryTerms,
                    onValueChange = viewModel::updateDeliveryTerms,
                    label = { Text("Delivery terms") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = uiState.estimatedDelivery,
                    onValueChange = viewModel::updateEstimatedDelivery,
                    label = { Text("Estimated delivery") },
                    modifier = Modifier.fillMaxWidth()
                )
                Button(
                    onClick = { viewModel.createDeliveryAgreement(onDeliveryConfirmed) },
                    enabled = uiState.isAgreementValid && !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Create Delivery Agreement") }
                OutlinedButton(onClick = onSkipDelivery, modifier = Modifier.fillMaxWidth()) { Text("Skip Delivery") }
            }
        }
    }
}
