/*
 * Zero-argument callback that sends SelectPaymentMethod with the fixed key "chapa" to the held
 * view model each time it is invoked.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import kotlin.jvm.internal.Lambda

internal class SelectChapaPaymentAction(
    private val viewModel: NotificationPurchaseViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The key is a plain string, so a misspelling compiles and is not caught here.
        viewModel.onEvent(NotificationPurchaseEvent.SelectPaymentMethod("chapa"))
    }
}
