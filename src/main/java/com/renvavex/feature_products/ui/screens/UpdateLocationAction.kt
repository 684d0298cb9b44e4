/*
 * Adapts the view model to a four-string callback that forwards v1 through v4 unchanged, in that
 * order and possibly null, as the arguments of an UpdateLocation event.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class UpdateLocationAction(
    private val viewModel: ProductDashboardViewModel
) : (String?, String?, String?, String?) -> Unit {
    override fun invoke(
        v1: String?, v2: String?,
        v3: String?, v4: String?
    ) {
        viewModel.onEvent(
            ProductDashboardEvent.UpdateLocation(
                v1, v2, v3, v4
            )
        )
    }
}
