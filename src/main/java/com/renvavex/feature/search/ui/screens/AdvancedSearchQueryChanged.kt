/*
 * Adapts a text-change callback to the view model by wrapping each new string in a QueryChanged
 * event.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchEvent
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel

internal class AdvancedSearchQueryChanged(
    private val viewModel: AdvancedSearchViewModel
) : (String) -> Unit {
    override fun invoke(it: String) = viewModel.onEvent(AdvancedSearchEvent.QueryChanged(it))
}
