package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementEvent
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel

/**
 * An agreement's escrow: its amount and status, with release to the supplier or cancellation.
 */
@Composable
fun EscrowManagementScreen(
    agreementId: String,
    onBackClick: () -> Unit,
    viewModel: EscrowManagementViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val showReleaseDialog = remember { mutableStateOf(false) }

    LaunchedEffect(agreementId) { viewModel.loadData(agreementId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Escrow") },
                navigationIcon = { IconButton(onClick = onBackClick, content = backIconContent) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val state = uiState.value
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(state.agreement?.productDetails ?: agreementId, style = MaterialTheme.typography.titleMedium)
                    Text("Escrow amount: ETB ${state.escrowAmount.formatDecimal(2)}")
                    Text("Status: ${state.escrowStatus}")
                }
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.isLoading) CircularProgressIndicator()
            if (state.isSuccess) Text("Escrow updated: ${state.escrowStatus}", color = MaterialTheme.colorScheme.primary)

            Button(
                onClick = { showReleaseDialog.value = true },
                enabled = !state.isLoading && state.escrowStatus !in setOf("RELEASED", "CANCELLED", "REFUNDED"),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Release to Supplier") }
            OutlinedButton(
                onClick = { viewModel.onEvent(EscrowManagementEvent.CancelEscrow) },
                enabled = !state.isLoading && state.escrowStatus !in setOf("RELEASED", "CANCELLED", "REFUNDED"),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Cancel Escrow") }
            TextButton(onClick = { viewModel.onEvent(EscrowManagementEvent.Refresh) }) { Text("Refresh") }
        }
    }

    if (showReleaseDialog.value) {
        AlertDialog(
            onDismissRequest = ConfirmDialogDismissAction(showReleaseDialog),
            title = { Text("Release escrow?") },
            text = { Text("ETB ${uiState.value.escrowAmount.formatDecimal(2)} goes to the supplier. A 2.5% escrow service fee applies.") },
            confirmButton = {
                TextButton(onClick = ReleaseEscrowAction(viewModel, agreementId, showReleaseDialog, uiState)) { Text("Release") }
            },
            dismissButton = {
                TextButton(onClick = ConfirmDialogDismissAction(showReleaseDialog)) { Text("Cancel") }
            }
        )
    }
}
