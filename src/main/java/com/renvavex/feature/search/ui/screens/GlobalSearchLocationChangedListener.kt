/*
 * Adapts a plain String callback to the view model, forwarding each location text it receives
 * unchanged as a LocationChanged event.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class GlobalSearchLocationChangedListener(
    private val viewModel: GlobalSearchViewModel,
) : (String) -> Unit {
    override fun invoke(location: String) {
        viewModel.onEvent(GlobalSearchEvent.LocationChanged(location))
    }
}
