/*
 * Click handler that asks the view model to re-check the payment by sending CheckPaymentStatus.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal data class CheckPaymentStatusAction(private val viewModel: PaymentViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onEvent(PaymentEvent.CheckPaymentStatus)
    }
}
