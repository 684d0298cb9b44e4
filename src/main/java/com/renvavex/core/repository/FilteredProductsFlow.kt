/*
 * Wraps a Product-list flow so that every list it emits passes through FilteredProductsCollector's
 * filtering and sorting; the filters are fixed at construction and reused on each collect.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredProductsFlow(
    private val source: Flow<List<Product>>,
    private val filters: ProductFilters,
    private val repository: ProductRepositoryImpl
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        source.collect(FilteredProductsCollector(collector, filters, repository))
    }
}
