/*
 * Forwards ProductDetailEvent.SubscribeToCategory to the supplied view model on every invocation;
 * the callable carries no other state.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

class SubscribeToCategoryAction(
    private val viewModel: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ProductDetailEvent.SubscribeToCategory)
    }
}
