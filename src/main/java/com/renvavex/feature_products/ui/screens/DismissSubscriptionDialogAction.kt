/*
 * Zero-argument callable that forwards a DismissSubscriptionDialog event to the given
 * ProductDetailViewModel's onEvent handler each time it is invoked.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel

class DismissSubscriptionDialogAction(
    private val viewModel: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ProductDetailEvent.DismissSubscriptionDialog)
    }
}
