/*
 * Shows a period-filtered financial report with its transaction list, driven by
 * FinancialReportViewModel's uiState flow. Period chips, Retry and both dialogs send events to the
 * view model or hand results to the caller. Two remembered flags, local to this screen, decide
 * whether the optimizer and manual-entry dialogs are shown. The optimizer shows notification ROI,
 * takes a typed target profit and asks for a projection, and its Buy button passes the recommended
 * count to onPayFee. TargetProfitField and ManualEntryDialog keep their own text state and pass
 * only parsed numbers upward.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.formatDecimal
import com.renvavex.feature.revenue.ui.viewmodels.FinancialPeriod
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportEvent
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportViewModel

/**
 * The user's financial report and transaction history for a period, with manual entries and the
 * notification spend optimizer; buying the recommended notifications goes to their payment.
 */
@Composable
fun FinancialReportScreen(
    onBack: () -> Unit,
    onPayFee: (Int) -> Unit,
    viewModel: FinancialReportViewModel = hiltViewModel()
) {
    // The body reads state.value, so each new uiState emission recomposes the screen with the
    // latest report, period, error and optimizer values.
    val state = viewModel.uiState.collectAsState()
    // Dialog visibility is kept here rather than in the view model. Because it is only remembered,
    // it resets when the screen leaves composition, including on a configuration change such as
    // rotation.
    val showOptimizer = remember { mutableStateOf(false) }
    val showManualEntry = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Transaction History") },
                navigationIcon = TopBarNavigationIcon(onBack),
                actions = TopBarActions(showOptimizer)
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = OpenManualEntryAction(showManualEntry)) {
                Icon(Icons.Default.Add, contentDescription = "Add entry")
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // There is one chip per FinancialPeriod entry, in declaration order. A chip is
            // selected when its period equals the state's selectedPeriod.
            Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The action is built once for this row and shared by every chip's click.
                val changePeriod = ChangePeriodAction(viewModel)
                FinancialPeriod.entries.forEach { period ->
                    FilterChip(
                        selected = state.value.selectedPeriod == period,
                        onClick = { changePeriod(period) },
                        label = { Text(period.name) }
                    )
                }
            }
            // An error adds its message and a Retry button but does not hide the list, which still
            // renders whatever the state holds.
            state.value.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp))
                TextButton(onClick = LoadReportAction(viewModel)) { Text("Retry") }
            }
            // The spinner is drawn above the list instead of replacing it.
            if (state.value.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            // LazyColumnContent receives the State holder itself, not a snapshot of its value.
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = LazyColumnContent(state)
            )
        }
    }

    // ROI and projection are each nullable, and a null one simply skips its block of text.
    if (showOptimizer.value) {
        val roi = state.value.notificationRoi
        val projection = state.value.profitProjection
        // Buy is enabled only when a projection exists with a positive recommended count. For
        // example, a projection recommending 40 closes the dialog and then calls onPayFee(40);
        // with no projection the count is 0 and the button stays disabled.
        AlertDialog(
            onDismissRequest = { showOptimizer.value = false },
            title = { Text("Profit Optimizer") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    roi?.let {
                        Text("Notification spend: ETB ${it.currentSpend.formatDecimal(2)} for ${it.notificationCount} notifications")
                        Text("Estimated revenue: ETB ${it.estimatedRevenue.formatDecimal(2)} · net ETB ${it.netProfit.formatDecimal(2)}")
                    }
                    // Every edit that parses as a number is sent as UpdateTargetProfit. The dialog
                    // sends CalculateProjection only when Calculate is pressed.
                    TargetProfitField(state.value.targetProfit) { viewModel.onEvent(FinancialReportEvent.UpdateTargetProfit(it)) }
                    TextButton(onClick = { viewModel.onEvent(FinancialReportEvent.CalculateProjection) }) { Text("Calculate") }
                    projection?.let {
                        Text("For ETB ${it.targetProfit.formatDecimal(2)}: send ${it.recommendedNotificationCount} notifications (ETB ${it.recommendedNotificationSpend.formatDecimal(2)})")
                        Text("Break-even at ${it.breakEvenNotifications} notifications", style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
            confirmButton = {
                val count = projection?.recommendedNotificationCount ?: 0
                Button(onClick = { showOptimizer.value = false; onPayFee(count) }, enabled = count > 0) {
                    Text("Buy Notifications")
                }
            },
            dismissButton = { TextButton(onClick = { showOptimizer.value = false }) { Text("Close") } }
        )
    }

    // Both callbacks are built from showManualEntry, and the dialog stays on screen for as long as
    // that flag is true.
    if (showManualEntry.value) {
        ManualEntryDialog(
            onSubmit = ManualEntrySubmit(viewModel, showManualEntry),
            onDismiss = CloseManualEntryAction(showManualEntry)
        )
    }
}

@Composable
private fun TargetProfitField(target: Double, onChange: (Double) -> Unit) {
    // remember has no key, so the text is seeded from target, formatted with zero decimals, only
    // on first composition. A later targetProfit from the view model does not overwrite what the
    // user has typed.
    val text = remember { mutableStateOf(target.formatDecimal(0)) }
    OutlinedTextField(
        value = text.value,
        onValueChange = { value -> text.value = value; value.toDoubleOrNull()?.let(onChange) },
        label = { Text("Target profit (ETB)") },
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun ManualEntryDialog(
    onSubmit: (TransactionType, Double, String) -> Unit,
    onDismiss: () -> Unit
) {
    // The form state is remembered inside the dialog. Each time the dialog reopens it starts again
    // with EXTERNAL_REVENUE and empty fields.
    val type: MutableState<TransactionType> = remember { mutableStateOf(TransactionType.EXTERNAL_REVENUE) }
    val amount = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // Save is enabled only while the amount parses as a Double: "250" or "12.5" passes, "" or
    // "12,5" does not. The description is sent as typed, even when empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Manual Entry") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only these two external types can be entered by hand.
                    listOf(TransactionType.EXTERNAL_REVENUE, TransactionType.EXTERNAL_EXPENSE).forEach { option ->
                        FilterChip(selected = type.value == option, onClick = { type.value = option }, label = { Text(option.name) })
                    }
                }
                // The amount stays free text until Save is pressed.
                OutlinedTextField(value = amount.value, onValueChange = { amount.value = it }, label = { Text("Amount") })
                OutlinedTextField(value = description.value, onValueChange = { description.value = it }, label = { Text("Description") })
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onSubmit(type.value, amount.value.toDoubleOrNull() ?: 0.0, description.value) },
                enabled = amount.value.toDoubleOrNull() != null
            ) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
