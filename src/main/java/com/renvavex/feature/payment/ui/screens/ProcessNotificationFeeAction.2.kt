package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

/**
 * Implements () -> Unit so it can be passed as a click handler. Each call sends one more
 * ProcessNotificationFee event.
 */
internal class ProcessNotificationFeeAction(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessNotificationFee)
    }
}
