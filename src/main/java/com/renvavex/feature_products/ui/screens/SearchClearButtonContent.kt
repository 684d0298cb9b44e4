/*
 * Draws a clear icon button only while the search query in the dashboard state is neither null nor
 * empty. Tapping it sends UpdateSearchQuery with an empty string to the view model.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardState
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

internal class SearchClearButtonContent(
    private val state: State<ProductDashboardState>,
    private val viewModel: ProductDashboardViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading state.value inside this composable makes it recompose when the state changes, so
        // the button appears and disappears along with the query.
        if (!state.value.filters.searchQuery.isNullOrEmpty()) {
            IconButton(
                onClick = {
                    viewModel.onEvent(
                        ProductDashboardEvent.UpdateSearchQuery(
                            ""
                        )
                    )
                },
                content = {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                })
        }
    }

}
