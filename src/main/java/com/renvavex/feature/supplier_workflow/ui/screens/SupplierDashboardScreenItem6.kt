/*
 * Shows one full-width card whose colour and behaviour depend on the isAiPriorityEnabled flag in
 * the dashboard state. It is either a status card or a clickable prompt that leads to the AI
 * unlock screen.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardState

@Composable
fun LazyItemScope.SupplierDashboardScreenItem6(onNavigateToAiUnlock: () -> Unit, uiState: State<SupplierDashboardState>) {
      // The enabled branch passes no onClick, so that card cannot be tapped. Only the disabled
      // branch, in tertiaryContainer colour, calls onNavigateToAiUnlock.
      if (uiState.value.isAiPriorityEnabled) { Card(modifier = androidx.compose.ui.Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) { SupplierDashboardCardText("AI Priority Matching is active") } } else { Card(onClick = { onNavigateToAiUnlock() }, modifier = androidx.compose.ui.Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)) { SupplierDashboardCardText("Unlock AI Priority Matching") } }
}
