/*
 * Turns the delivery switch's new value into a DeliveryToggled event for the view model, passing
 * true or false unchanged.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class GlobalSearchDeliveryAction(private val viewModel: GlobalSearchViewModel) : (Boolean) -> Unit {
    override fun invoke(delivery: Boolean) {
        this.viewModel.onEvent(GlobalSearchEvent.DeliveryToggled(delivery))
    }
}
