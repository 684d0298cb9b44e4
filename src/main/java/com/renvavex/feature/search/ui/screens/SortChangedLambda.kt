/*
 * Forwards the chosen sort option to the view model as a SortChanged event, sending one event per
 * invocation.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class SortChangedLambda(private val viewModel: GlobalSearchViewModel) :
    Function1<SortOption, Unit> {
    override fun invoke(option: SortOption) {
        this.viewModel.onEvent(GlobalSearchEvent.SortChanged(option))
    }
}
