/*
 * A no-argument function object that empties the search query by sending UpdateSearchQuery with an
 * empty string to the view model.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class ClearSearchQueryAction(
    private val viewModel: ProductDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            ProductDashboardEvent.UpdateSearchQuery("")
        )
    }
}
