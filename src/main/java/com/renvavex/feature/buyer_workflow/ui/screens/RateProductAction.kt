/*
 * Product rating handler bound to one order: each call wraps the stored orderId with the given
 * rating and review in a RateProduct event and sends it to the view model.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel

private class RateProductAction(
  private val viewModel: BuyerOrderTrackingViewModel,
  private val orderId: String
) : (Int, String) -> Unit {
  /**
   * The rating and review are forwarded unchanged, so this class does no validation.
   */
  override operator fun invoke(rating: Int, review: String) {
    viewModel.onEvent(
      event = BuyerOrderTrackingEvent.RateProduct(
            orderId = orderId,
            rating = rating,
            review = review
        )
    )
  }
}
