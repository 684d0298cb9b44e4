/*
 * Shows one full-width clickable card in secondaryContainer colour that promotes demand alerts,
 * and a tap calls onNavigateToDemandAlerts. It takes no state parameter, so its content never
 * changes with the dashboard data.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SupplierDashboardScreenItem8(onNavigateToDemandAlerts: () -> Unit) {
      Card(onClick = { onNavigateToDemandAlerts() }, modifier = androidx.compose.ui.Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) { SupplierDashboardCardText("Demand Alerts: be notified of matching buyer requirements") }
}
