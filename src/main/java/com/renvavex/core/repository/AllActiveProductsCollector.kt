package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

class AllActiveProductsCollector(
    private val downstream: FlowCollector<List<Product>>
) : FlowCollector<List<ProductEntity>> {
    /**
     * Maps each emitted entity list to domain models and forwards it, keeping order and size.
     */
    override suspend fun emit(value: List<ProductEntity>) {
        downstream.emit(value.map { it.toDomain() })
    }
}
