/*
 * Click handler for the clear button that sends one ClearSearch event to the view model each time
 * it is invoked.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class ClearSearchClickAction(private val viewModel: GlobalSearchViewModel) :
    Function0<Unit> {
    override fun invoke() {
        this.viewModel.onEvent(GlobalSearchEvent.ClearSearch)
    }
}
