/*
 * Builds a callback that passes raw search text, unchanged, to the view model as a
 * SearchQueryChanged event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoSearchQueryChanged(viewModel: ProductPostingViewModel): (String) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.SearchQueryChanged(it))
}
