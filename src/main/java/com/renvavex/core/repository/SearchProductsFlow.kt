/*
 * Adapts a flow of product entity lists into a flow of domain product lists; each collect call
 * subscribes to the source through a fresh SearchProductsCollector.
 */
package com.renvavex.core.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsFlow constructor(
    private val flow: Flow<List<com.renvavex.core.database.entities.ProductEntity>>
) : Flow<List<com.renvavex.core.domain.models.Product>> {
    public override suspend fun collect(collector: FlowCollector<List<com.renvavex.core.domain.models.Product>>) {
        this@SearchProductsFlow.flow.collect(com.renvavex.core.repository.SearchProductsCollector(collector))
    }
}
