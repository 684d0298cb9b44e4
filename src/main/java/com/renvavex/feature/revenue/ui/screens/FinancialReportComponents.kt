/*
 * Small composables that draw a financial report: a card of totals, a card of amounts by type, the
 * list header and one row per transaction. Each takes its data as a parameter and keeps no state
 * of its own. A null report still draws the totals card with zero amounts, but draws no breakdown
 * card at all.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.FinancialReport
import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.formatDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun SummaryCard(report: FinancialReport?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // With no report the title reads "No report yet" and every amount below falls back to
            // 0.0, so the card is still drawn rather than hidden.
            Text(report?.period ?: "No report yet", style = MaterialTheme.typography.titleMedium)
            Text("Earned: ETB ${(report?.totalEarned ?: 0.0).formatDecimal(2)}")
            Text("Spent: ETB ${(report?.totalSpent ?: 0.0).formatDecimal(2)}")
            Text("Tax: ETB ${(report?.totalTaxAmount ?: 0.0).formatDecimal(2)}")
            Text("Net: ETB ${(report?.netBalance ?: 0.0).formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * The report's totals per transaction type.
 */
@Composable
internal fun OperationalStats(report: FinancialReport?) {
    val breakdown = report?.breakdown.orEmpty()
    // Returns before any card is drawn, so a missing report and an empty breakdown both leave no
    // space on screen.
    if (breakdown.isEmpty()) return
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("By type", style = MaterialTheme.typography.titleSmall)
            // Each entry is destructured into its type and amount, and rows follow the breakdown's
            // own iteration order.
            breakdown.forEach { (type, amount) ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(type.name)
                    Text("ETB ${amount.formatDecimal(2)}")
                }
            }
        }
    }
}

@Composable
internal fun RecentTransactionsHeader() {
    Text("Recent Transactions", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
internal fun TransactionItem(tx: FinancialTransaction) {
    // Date reads tx.date as epoch milliseconds. A new formatter is built on each recomposition and
    // uses the device locale for month names.
    val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(tx.date))
    ListItem(
        headlineContent = { Text(tx.description) },
        supportingContent = { Text("${tx.type} · $date · ${tx.status}") },
        trailingContent = { Text("${tx.currency} ${tx.amount.formatDecimal(2)}") }
    )
}
