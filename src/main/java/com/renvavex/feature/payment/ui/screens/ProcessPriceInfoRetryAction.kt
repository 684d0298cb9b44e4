/*
 * A retry callback that sends the same ProcessPriceInfo event as ProcessPriceInfoAction, so a
 * retry starts processing again in the same way.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

class ProcessPriceInfoRetryAction(private val viewModel: PaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessPriceInfo)
    }
}
