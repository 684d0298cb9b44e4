/*
 * Renders a dashboard row of two equal-width stat cards, for total views and total agreements from
 * the dashboard state. Each card passes its click to one of the two navigation callbacks.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardState

@Composable
fun LazyItemScope.SupplierDashboardScreenItem5(onNavigateToRevenue: () -> Unit, onNavigateToAgreements: () -> Unit, uiState: State<SupplierDashboardState>) {
      // The counts become text through toString, so they show without grouping or other
      // formatting. The first card calls onNavigateToRevenue and the second calls
      // onNavigateToAgreements, and the row recomposes when uiState changes.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) { StatCard("Total Views", uiState.value.totalViews.toString(), Icons.Default.Visibility, Modifier.weight(1f), onNavigateToRevenue); StatCard("Agreements", uiState.value.totalAgreements.toString(), Icons.Default.Handshake, Modifier.weight(1f), onNavigateToAgreements) }
}
