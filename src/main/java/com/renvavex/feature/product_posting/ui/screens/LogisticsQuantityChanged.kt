/*
 * Builds a callback that turns quantity text into a QuantityChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun LogisticsQuantityChanged(viewModel: ProductPostingViewModel): (String) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.QuantityChanged(it.toIntOrNull() ?: 0))
}
