package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.agreement.ui.viewmodels.AgreementEvent
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel

/**
 * One agreement with its parties, signing, status, escrow, delivery, chat and the paid AI assist.
 * The assistant's analysis shows only once it has been paid for.
 */
@Composable
fun AgreementDetailScreen(
    agreementId: String,
    userId: String?,
    onBackClick: () -> Unit,
    onSignAgreementClick: (String, Boolean) -> Unit,
    onMessageClick: (String, String) -> Unit,
    onEscrowClick: (String) -> Unit,
    onEditAgreement: () -> Unit = {},
    onStartSigningClick: ((String) -> Unit)? = null,
    onPayEscrowClick: (String, Double) -> Unit = { _, _ -> },
    onArrangeDeliveryClick: (String) -> Unit = {},
    onAiAssistClick: (String) -> Unit = {},
    viewModel: AgreementViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val showDeclineDialog = remember { mutableStateOf(false) }

    LaunchedEffect(agreementId, userId) {
        viewModel.onEvent(AgreementEvent.SetCurrentUser(userId))
        viewModel.onEvent(AgreementEvent.LoadAgreementById(agreementId))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Agreement") },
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
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = AgreementDetailScreenClearError(viewModel)) { Text("Dismiss") }
            }
            if (uiState.isLoading) CircularProgressIndicator()

            uiState.selectedAgreement?.let { agreement ->
            val isBuyer = userId == agreement.buyerId
            val hasSigned = if (isBuyer) agreement.signedByBuyer else agreement.signedBySupplier

            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(agreement.productDetails, style = MaterialTheme.typography.titleMedium)
                    Text("${agreement.quantity} ${agreement.unit} · ${agreement.currency} ${agreement.amount.formatDecimal(2)}")
                    Text("Type: ${agreement.type}")
                    Text("Status: ${agreement.status}")
                    Text("Terms: ${agreement.terms}")
                    Text("Delivery: ${agreement.deliveryDetails}")
                    Text("Signed by buyer: ${if (agreement.signedByBuyer) "Yes" else "No"} · by supplier: ${if (agreement.signedBySupplier) "Yes" else "No"}")
                    Text("Escrow: ${agreement.escrowStatus} (ETB ${agreement.escrowAmount.formatDecimal(2)})")
                }
            }

            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(uiState.counterpartyName ?: "Counterparty", style = MaterialTheme.typography.titleSmall)
                    uiState.counterpartyRole?.let { Text(it) }
                    if (uiState.counterpartyVerified) Text("Verified", color = MaterialTheme.colorScheme.primary)
                    uiState.supplierName?.let { Text("Supplier: $it") }
                    uiState.supplierCode?.let { Text("Supplier code: $it") }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = {
                            viewModel.openChatWithCounterparty { chatRoomId ->
                                onMessageClick(chatRoomId, uiState.counterpartyName ?: "")
                            }
                        }) { Text("Message") }
                        OutlinedButton(onClick = AgreementDetailContentDial(uiState.counterpartyPhone, context)) { Text("Call") }
                    }
                }
            }

            if (!hasSigned) {
                if (onStartSigningClick != null) {
                    Button(onClick = { onStartSigningClick(agreement.id) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Review & Sign")
                    }
                } else {
                    Button(
                        onClick = { viewModel.onEvent(AgreementEvent.SignAgreement(agreement.id, isBuyer)) },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(if (isBuyer) "Sign as Buyer" else "Sign as Supplier") }
                }
            }

            Text("Change status", style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("ACTIVE", "IN_PROGRESS", "COMPLETED").forEach { status ->
                    OutlinedButton(
                        onClick = { viewModel.onEvent(AgreementEvent.UpdateAgreementStatus(agreement.id, status)) },
                        enabled = agreement.status != status
                    ) { Text(status) }
                }
            }
            OutlinedButton(onClick = { showDeclineDialog.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Reject Agreement")
            }

            if (isBuyer && agreement.escrowStatus == "NOT_SETUP") {
                Button(onClick = { onPayEscrowClick(agreement.id, agreement.amount) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Pay Escrow Deposit")
                }
            }
            OutlinedButton(onClick = { onEscrowClick(agreement.id) }, modifier = Modifier.fillMaxWidth()) { Text("Manage Escrow") }
            OutlinedButton(onClick = { onArrangeDeliveryClick(agreement.id) }, modifier = Modifier.fillMaxWidth()) { Text("Arrange Delivery") }

            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("AI Agreement Assistant", style = MaterialTheme.typography.titleSmall)
                    val analysis = uiState.aiAnalysisResult
                    if (uiState.isAiAssistedPaid && analysis != null) {
                        Text(analysis, style = MaterialTheme.typography.bodySmall)
                    } else {
                        Text("A compliance and market-price review of this agreement.", style = MaterialTheme.typography.bodySmall)
                        Button(onClick = { onAiAssistClick(agreement.id) }) { Text("Get AI Assist") }
                    }
                }
            }
            }
        }
    }

    if (showDeclineDialog.value) {
        AlertDialog(
            onDismissRequest = AgreementDetailContentHideDeclineDialog(showDeclineDialog),
            title = { Text("Reject agreement?") },
            text = { Text("The other party is told that you rejected it.") },
            confirmButton = {
                TextButton(onClick = AgreementDetailContentDeclineAgreement(
                    { viewModel.onEvent(AgreementEvent.RejectAgreement(agreementId)) },
                    showDeclineDialog
                )) { Text("Reject") }
            },
            dismissButton = {
                TextButton(onClick = AgreementDetailContentHideDeclineDialog(showDeclineDialog)) { Text("Cancel") }
            }
        )
    }
}
