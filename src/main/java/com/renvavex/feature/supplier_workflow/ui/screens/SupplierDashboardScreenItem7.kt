/*
 * Shows one full-width clickable card in tertiaryContainer colour that advertises buyer insights
 * and calls onNavigateToBuyerInsights when tapped. It reads no dashboard state, so it looks the
 * same whatever the data.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SupplierDashboardScreenItem7(onNavigateToBuyerInsights: () -> Unit) {
      Card(onClick = { onNavigateToBuyerInsights() }, modifier = androidx.compose.ui.Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)) { SupplierDashboardCardText("Buyer Insights: demand analytics and match alerts") }
}
