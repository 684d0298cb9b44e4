/*
 * Adapts the view model to a (String?) -> Unit callback that forwards the given category, null
 * included, unchanged in an UpdateCategory event.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class UpdateCategoryAction(
    private val viewModel: ProductDashboardViewModel
) : (String?) -> Unit {
    override fun invoke(category: String?) {
        viewModel.onEvent(
            ProductDashboardEvent.UpdateCategory(category)
        )
    }
}
