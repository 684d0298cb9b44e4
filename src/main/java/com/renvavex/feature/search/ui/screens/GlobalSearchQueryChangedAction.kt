/*
 * Forwards every edit of the query text to the view model as a QueryChanged event, passing the
 * string unchanged even when it is empty.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class GlobalSearchQueryChangedAction(private val viewModel: GlobalSearchViewModel) : (String) -> Unit {
    override fun invoke(str: String) {
        this.viewModel.onEvent(GlobalSearchEvent.QueryChanged(str))
    }
}
