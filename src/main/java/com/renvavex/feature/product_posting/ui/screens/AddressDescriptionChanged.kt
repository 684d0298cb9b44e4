/*
 * Lets the view model stand in for any (String) -> Unit callback, wrapping each new address
 * description in a SpecificAddressDescriptionChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class AddressDescriptionChanged(
    private val viewModel: ProductPostingViewModel
) : Function1<String, Unit> {
    override fun invoke(description: String) {
        // Every call sends one event, with no filtering or trimming.
        viewModel.onEvent(ProductPostingEvent.SpecificAddressDescriptionChanged(description))
    }
}
