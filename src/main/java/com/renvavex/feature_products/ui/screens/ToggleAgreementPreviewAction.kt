/*
 * Each invocation sends ProductDetailEvent.ToggleAgreementPreview to the held view model; this
 * class only forwards the event.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

class ToggleAgreementPreviewAction(
    private val viewModel: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ProductDetailEvent.ToggleAgreementPreview)
    }
}
