package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each entity list one-to-one to Product, keeping order and size.
 */
class ProductsByCategoryCollector(
    private val collector: FlowCollector<List<Product>>
) : FlowCollector<List<ProductEntity>> {
    override suspend fun emit(value: List<ProductEntity>) {
        collector.emit(value.map { it.toDomain() })
    }
}
