/*
 * Acts as a (String) -> Unit callback that sends every woreda value it receives to the view model
 * as a WoredaChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class WoredaChanged(
    private val viewModel: ProductPostingViewModel
) : Function1<String, Unit> {
    override fun invoke(woreda: String) {
        viewModel.onEvent(ProductPostingEvent.WoredaChanged(woreda))
    }
}
