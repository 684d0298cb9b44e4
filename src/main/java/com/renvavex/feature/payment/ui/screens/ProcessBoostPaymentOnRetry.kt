/*
 * Builds the retry handler, which sends the same ProcessBoostPayment event as the first click, so
 * a retry takes the same path.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

private fun processBoostPaymentOnRetry(viewModel: PaymentViewModel): () -> Unit =
    { viewModel.onEvent(PaymentEvent.ProcessBoostPayment) }
