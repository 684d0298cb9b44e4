/*
 * Wraps each region string it receives as a (String) -> Unit callback in a RegionChanged event and
 * sends it to the view model.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class RegionChanged(
    private val viewModel: ProductPostingViewModel
) : Function1<String, Unit> {
    override fun invoke(region: String) {
        viewModel.onEvent(ProductPostingEvent.RegionChanged(region))
    }
}
