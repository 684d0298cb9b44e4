/*
 * Turns each kebele string it receives as a (String) -> Unit callback into a KebeleChanged event
 * sent to the view model.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class KebeleChanged(
    private val viewModel: ProductPostingViewModel
) : Function1<String, Unit> {
    override fun invoke(kebele: String) {
        viewModel.onEvent(ProductPostingEvent.KebeleChanged(kebele))
    }
}
