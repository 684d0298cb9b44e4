/*
 * Callable with no arguments that dispatches ProductDetailEvent.ResetAIResponse to the view
 * model's onEvent every time it runs.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

class ResetAIResponseAction(
    private val viewModel: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ProductDetailEvent.ResetAIResponse)
    }
}
