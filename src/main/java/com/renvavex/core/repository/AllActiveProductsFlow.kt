/*
 * Presents an entity-list flow as a Product-list flow; each collect call collects the source
 * afresh through AllActiveProductsCollector, so nothing is cached between collectors.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllActiveProductsFlow(
    private val source: Flow<List<ProductEntity>>
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        source.collect(AllActiveProductsCollector(collector))
    }
}
