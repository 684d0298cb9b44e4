package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

/*
 * Click handler that asks the view model to re-check the payment by sending CheckPaymentStatus.
 */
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
