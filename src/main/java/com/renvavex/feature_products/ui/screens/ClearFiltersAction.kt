/*
 * Wraps a view model as a plain no-argument function, so each call sends the ClearFilters event to
 * that view model.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class ClearFiltersAction(
    private val viewModel: ProductDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            ProductDashboardEvent.ClearFilters
        )
    }
}
