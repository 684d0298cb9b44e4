/*
 * Wraps an entity flow so that each collection subscribes to it through a new
 * SearchProductsAdvancedCollector. That collector filters and sorts each emitted list before it
 * reaches the caller's collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.enums.SortOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsAdvancedFlow constructor(
    private val flow: Flow<List<com.renvavex.core.database.entities.ProductEntity>>,
    private val locationRadius: Double?,
    private val userLocation: com.renvavex.core.domain.models.Location?,
    private val repository: ProductRepositoryImpl,
    private val sortBy: SortOption
) : Flow<List<com.renvavex.core.domain.models.Product>> {
    public override suspend fun collect(collector: FlowCollector<List<com.renvavex.core.domain.models.Product>>) {
        // Nothing runs until collect is called, and each call starts its own upstream collection
        // with the same radius, location and sort settings.
        this@SearchProductsAdvancedFlow.flow.collect(com.renvavex.core.repository.SearchProductsAdvancedCollector(collector, this@SearchProductsAdvancedFlow.locationRadius, this@SearchProductsAdvancedFlow.userLocation, this@SearchProductsAdvancedFlow.repository, this@SearchProductsAdvancedFlow.sortBy))
    }
}
