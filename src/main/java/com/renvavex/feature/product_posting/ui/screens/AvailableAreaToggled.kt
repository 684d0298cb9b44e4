/*
 * Holds one area name from construction, so a callback that takes no arguments can still tell the
 * view model which area was toggled.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class AvailableAreaToggled(
    private val viewModel: ProductPostingViewModel,
    private val area: String
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(ProductPostingEvent.AvailableAreaToggled(area))
    }
}
