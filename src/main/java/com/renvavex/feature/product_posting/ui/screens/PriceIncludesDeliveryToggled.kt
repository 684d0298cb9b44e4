/*
 * Passes each boolean it receives as a (Boolean) -> Unit callback to the view model as
 * PriceIncludesDeliveryToggled, sending the new value rather than flipping a stored one.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class PriceIncludesDeliveryToggled(
    private val viewModel: ProductPostingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(included: Boolean) {
        viewModel.onEvent(ProductPostingEvent.PriceIncludesDeliveryToggled(included))
    }
}
