/*
 * Adapts the view model to a callback that takes a ProductSortOption, so a caller holding only the
 * function type can send an UpdateSortOption event with that option.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class UpdateSortOptionAction(
    private val viewModel: ProductDashboardViewModel
) : (ProductSortOption) -> Unit {
    override fun invoke(sortOption: ProductSortOption) {
        viewModel.onEvent(
            ProductDashboardEvent.UpdateSortOption(sortOption)
        )
    }
}
