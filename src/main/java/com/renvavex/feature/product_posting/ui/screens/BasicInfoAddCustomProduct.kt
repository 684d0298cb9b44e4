/*
 * Builds a callback that hands each custom product string, unchanged, to the view model as an
 * AddCustomProduct event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoAddCustomProduct(viewModel: ProductPostingViewModel): (String) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.AddCustomProduct(it))
}
