/*
 * Renders one lazy-list row of the supplier dashboard with two stat cards side by side, for the
 * pending order count and the active product count. Each card passes its click to the navigation
 * callback given for it.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardState

@Composable
fun LazyItemScope.SupplierDashboardScreenItem4(onNavigateToOrders: () -> Unit, onNavigateToProducts: () -> Unit, uiState: State<SupplierDashboardState>) {
      // Reading uiState.value here makes this row recompose when the state changes. Both cards use
      // weight(1f), so they split the width left after the 16dp gap evenly: a 360dp row gives each
      // card 172dp.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) { StatCard("Pending Orders", uiState.value.pendingOrdersCount.toString(), Icons.Default.ShoppingCart, Modifier.weight(1f), onNavigateToOrders); StatCard("Active Products", uiState.value.activeProductsCount.toString(), Icons.Default.Inventory, Modifier.weight(1f), onNavigateToProducts) }
}
