/*
 * Builds a callback that passes the unit text, unchanged, to the view model as a UnitChanged
 * event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun LogisticsUnitChanged(viewModel: ProductPostingViewModel): (String) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.UnitChanged(it))
}
