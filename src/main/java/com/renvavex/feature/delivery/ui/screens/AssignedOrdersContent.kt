/*
 * Renders one row of the deliverer's assigned-orders list. It takes the order at the given index
 * and maps the current confirmation status from the UI state to a progress label. It then passes
 * both to MyDeliveryCard, whose callbacks send the order id to the view model.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.core.domain.models.Order
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardUiState
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryConfirmationStatus

public class AssignedOrdersContent(
    private val `$items`: List<Order>,
    private val uiState: State<DelivererDashboardUiState>,
    private val viewModel: DelivererDashboardViewModel
) {
  @Composable
  public operator fun invoke(
    itemScope: LazyItemScope,
    index: Int
  ) {
    val order: Order = `$items`[index]
    // The status is one value for the whole screen, so every assigned row gets the same label. Any
    // status other than these four gives null.
    val confirmationStatusLabel: String? = when (uiState.value.confirmationStatus) {
      DeliveryConfirmationStatus.VERIFYING_QR -> "Verifying QR..."
      DeliveryConfirmationStatus.RELEASING_ESCROW -> "Releasing escrow..."
      DeliveryConfirmationStatus.PAYING_DRIVER -> "Paying driver..."
      DeliveryConfirmationStatus.SUCCESS -> "\u2705 Confirmed!"
      else -> null
    }
    MyDeliveryCard(delivery = order, onAccept = {
      viewModel.startDelivery(order.id)
    }, onComplete = {
      viewModel.completeDelivery(order.id, null, null)
    }, onConfirmCode = {
      viewModel.confirmDeliveryOneClick(order.id, order.userId)
    }, confirmationStatusLabel = confirmationStatusLabel, onRate = {
      viewModel.requestRating(order.id)
    })
  }
}
