/*
 * Click handler that sends a ResetFilters event to the view model each time it is invoked.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

internal class AdvancedSearchResetAction(
    private val viewModel: AdvancedSearchViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(AdvancedSearchEvent.ResetFilters)
}
