/*
 * Sends the same PaymentEvent.ProcessPromotionFee as the first attempt, so a retry goes through
 * the same view-model handling.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

class ProcessPromotionFeeRetryAction(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessPromotionFee)
    }
}
