/*
 * Adds the assigned orders to a lazy list. It reads the list from the UI state once and adds one
 * item per order, with a null key and a null content type.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renvavex.core.domain.models.Order
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardUiState
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel

class AssignedOrdersItems(
    private val uiState: State<DelivererDashboardUiState>,
    private val viewModel: DelivererDashboardViewModel
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(listScope: LazyListScope) {
    val items: List<Order> = uiState.value.assignedOrders
    val contentType: Function1<Order, Any?> = AssignedOrdersNoContentType
    val content = AssignedOrdersContent(items, uiState, viewModel)
    // The list is read once and shared by the count and the row lookups, so every index passed to
    // content stays in range. The null key makes rows keyed by position.
    listScope.items(items.size, null, AssignedOrdersContentType(contentType, items)) { index -> content(this, index) }
  }
}
