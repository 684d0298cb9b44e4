/*
 * Behaves the same as ProcessNotificationFeeAction: invoke calls processNotificationFee, which
 * sends PaymentEvent.ProcessNotificationFee to the view model.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal class ProcessNotificationFeeFallbackAction(
    private val viewModel: PaymentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        processNotificationFee()
    }

    fun processNotificationFee() {
        viewModel.onEvent(PaymentEvent.ProcessNotificationFee)
    }
}
