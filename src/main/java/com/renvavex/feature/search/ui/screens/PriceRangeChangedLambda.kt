/*
 * Forwards a new price range to the view model as a PriceRangeChanged event. Either bound may be
 * null and is passed through as given.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class PriceRangeChangedLambda(private val viewModel: GlobalSearchViewModel) :
    Function2<Double?, Double?, Unit> {
    override fun invoke(minPrice: Double?, maxPrice: Double?) {
        this.viewModel.onEvent(GlobalSearchEvent.PriceRangeChanged(minPrice, maxPrice))
    }
}
