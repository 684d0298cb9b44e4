/*
 * Click handler that sends ProcessEscrow to the view model, the same event the retry action sends.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal data class ProcessEscrowOnClickAction(private val viewModel: PaymentViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onEvent(PaymentEvent.ProcessEscrow)
    }
}
