/*
 * Wraps the view model as a plain no-argument callback that sends ProcessPriceInfo each time it is
 * invoked.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

class ProcessPriceInfoAction(private val viewModel: PaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessPriceInfo)
    }
}
