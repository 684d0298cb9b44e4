/*
 * Retry handler that sends ProcessEscrow again, with the same effect as the click action for that
 * event.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal data class ProcessEscrowOnRetryAction(private val viewModel: PaymentViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessEscrow)
    }
}
