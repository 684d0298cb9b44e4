/*
 * Click handler for confirming an order's delivery: invoke first sends a ConfirmDelivery event to
 * the tracking view model, then passes the same order to the callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.Order
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel

private class ConfirmDeliveryAction(
  private val viewModel: BuyerOrderTrackingViewModel,
  private val orderId: String,
  private val onDeliveryConfirmed: (Order) -> Unit,
  private val order: Order
) : () -> Unit {
  override fun invoke() {
    viewModel.onEvent(
      event = BuyerOrderTrackingEvent.ConfirmDelivery(agreementId = order.agreementId ?: "")
    )
    onDeliveryConfirmed(order)
  }
}
