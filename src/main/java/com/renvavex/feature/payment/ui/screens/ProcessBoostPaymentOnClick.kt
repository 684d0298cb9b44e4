/*
 * Wraps the boost payment event in a lambda with no arguments, ready to use as a button's onClick.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

private fun processBoostPaymentOnClick(viewModel: PaymentViewModel): () -> Unit =
    { viewModel.onEvent(PaymentEvent.ProcessBoostPayment) }
