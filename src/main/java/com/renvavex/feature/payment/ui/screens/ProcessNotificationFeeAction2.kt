/*
 * Wraps the view model as a no-argument function object, and each call sends it
 * ProcessNotificationFee.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal class ProcessNotificationFeeAction2(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessNotificationFee)
    }
}
