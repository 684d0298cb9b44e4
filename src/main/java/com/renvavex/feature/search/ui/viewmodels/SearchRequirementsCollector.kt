/*
 * Forwards every buyer-requirement list emitted to it to the view model as a
 * SearchRequirementsUpdate, one state update per emission.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for requirements
 */
internal class SearchRequirementsCollector(
    private val viewModel: AdvancedSearchViewModel,
) : FlowCollector<List<BuyerRequirement>> {
    override suspend fun emit(value: List<BuyerRequirement>) {
        viewModel.updateState(SearchRequirementsUpdate(value))
    }
}
