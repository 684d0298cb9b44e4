/*
 * Adapts the view model to a (Double?, Double?) -> Unit callback that wraps min and max unchanged,
 * nulls included, in an UpdatePriceRange event.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class UpdatePriceRangeAction(
    private val viewModel: ProductDashboardViewModel
) : (Double?, Double?) -> Unit {
    override fun invoke(min: Double?, max: Double?) {
        viewModel.onEvent(
            ProductDashboardEvent.UpdatePriceRange(min, max)
        )
    }
}
