/*
 * Click handler tied to one analyzed deal. Invoking it starts checkout through the view model with
 * that deal's notification id and supplier id.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.feature.notification.domain.models.AnalyzedNotificationDeal
import com.renvavex.feature.notification.ui.NotificationViewModel

/**
 * The deal is fixed at construction, so checking out a different top deal needs a new instance.
 */
internal class StartSeamlessCheckoutAction(
    private val viewModel: NotificationViewModel,
    private val topDeal: AnalyzedNotificationDeal
) : () -> Unit {
    override fun invoke() {
        viewModel.startSeamlessCheckout(topDeal.notification.id, topDeal.supplierId)
    }

}
