/*
 * Receives each product list emitted to it and passes it to the view model wrapped in a
 * SearchProductsUpdate.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.Product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for products
 */
internal class SearchProductsCollector(
    private val viewModel: AdvancedSearchViewModel,
) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) {
        viewModel.updateState(SearchProductsUpdate(value))
    }
}
