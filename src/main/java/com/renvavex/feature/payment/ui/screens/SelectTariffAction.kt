/*
 * Zero-argument callback bound to one tariff when it is built; each invocation sends SelectTariff
 * carrying that same tariff to the held view model.
 */
package com.renvavex.feature.payment.ui.screens

import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import kotlin.jvm.internal.Lambda

internal class SelectTariffAction(
    private val viewModel: NotificationPurchaseViewModel,
    private val tariff: NotificationTariff
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Because the tariff is stored in a field, the caller needs one instance per tariff and passes
     * nothing at call time.
     */
    override fun invoke() {
        viewModel.onEvent(NotificationPurchaseEvent.SelectTariff(tariff))
    }
}
