package com.renvavex.feature.payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shows the fees, providers, loan terms, refund and privacy disclosures before a payment screen.
 * "I Understand & Agree" shows [content]; "Go Back" calls [onDismiss]. The agreement is kept for
 * this destination ([screenName]) while it stays on the back stack.
 */
@Composable
fun FinancialDisclosureDialog(
    screenName: String,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    var accepted by rememberSaveable(screenName) { mutableStateOf(false) }
    if (accepted) {
        content()
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Financial Disclosure", style = MaterialTheme.typography.headlineSmall)
        DisclosureSection("Fees", `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_1)
        DisclosureSection("Payment providers", `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_2)
        DisclosureSection("Loan terms", `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_3)
        DisclosureSection("Refunds and disputes", `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_4)
        DisclosureSection("Privacy", `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_5)
        Button(
            onClick = { accepted = true },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_6
        )
        OutlinedButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$FinancialDisclosureDialogKt`.lambda_7
        )
    }
}

@Composable
private fun DisclosureSection(title: String, body: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            body()
        }
    }
}

@Composable
internal fun FeeRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun InfoRow(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
        Text(value, style = MaterialTheme.typography.bodySmall)
    }
}
