package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

internal class CheckPaymentStatusAction(
    private val viewModel: PaymentViewModel,
) : Function0<Unit> {
    /**
     * Lets the object be passed straight as an onClick lambda; it only forwards CheckPaymentStatus
     * to the view model.
     */
    override fun invoke() {
        checkPaymentStatus()
    }

    fun checkPaymentStatus() {
        viewModel.onEvent(PaymentEvent.CheckPaymentStatus)
    }
}
