/*
 * Zero-argument callback that sends one IncreaseQuantity event to the held view model each time it
 * is invoked; passing 0 to Lambda matches that arity.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import kotlin.jvm.internal.Lambda

internal class IncreaseQuantityAction(
    private val viewModel: NotificationPurchaseViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.onEvent(NotificationPurchaseEvent.IncreaseQuantity)
    }
}
