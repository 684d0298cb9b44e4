/*
 * Assigns each emitted list directly to the view model's subscribedCategories. It does not go
 * through updateState or a state copy.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class SubscribedCategoriesCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<String>> {

    override suspend fun emit(subscriptions: List<String>) {
        viewModel.subscribedCategories = subscriptions
    }
}
