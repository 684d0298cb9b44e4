/*
 * Wraps the view model as a no-argument function that sends PaymentEvent.ProcessPromotionFee each
 * time it is invoked.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

class ProcessPromotionFeeAction(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessPromotionFee)
    }
}
