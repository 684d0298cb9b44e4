/*
 * Sends a ClearSearch event to the view model each time it is invoked, so a clear request becomes
 * a single event.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class GlobalSearchClearAction(private val viewModel: GlobalSearchViewModel) : () -> Unit {
    override fun invoke() {
        this.viewModel.onEvent(GlobalSearchEvent.ClearSearch)
    }
}
