/*
 * Builds a callback that turns price text into a PriceChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoPriceChanged(viewModel: ProductPostingViewModel): (String) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.PriceChanged(it.toDoubleOrNull() ?: 0.0))
}
