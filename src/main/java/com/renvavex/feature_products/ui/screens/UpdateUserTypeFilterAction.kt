/*
 * Adapts the view model to a (UserType?) -> Unit callback that sends the given user type, or null,
 * to the view model as an UpdateUserTypeFilter event.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class UpdateUserTypeFilterAction(
    private val viewModel: ProductDashboardViewModel
) : (UserType?) -> Unit {
    override fun invoke(userType: UserType?) {
        viewModel.onEvent(
            ProductDashboardEvent.UpdateUserTypeFilter(userType)
        )
    }
}
