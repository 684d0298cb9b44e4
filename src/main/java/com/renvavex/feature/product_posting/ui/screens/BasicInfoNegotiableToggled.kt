/*
 * Builds a callback that passes each negotiable flag straight to the view model as an
 * IsNegotiableToggled event.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoNegotiableToggled(viewModel: ProductPostingViewModel): (Boolean) -> Unit = {
    viewModel.onEvent(ProductPostingEvent.IsNegotiableToggled(it))
}
