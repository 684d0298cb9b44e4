package com.renvavex.core.repository

import com.renvavex.core.mapping.toDomain

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsCollector constructor(
    private val collector: FlowCollector<List<com.renvavex.core.domain.models.Product>>
) : FlowCollector<List<com.renvavex.core.database.entities.ProductEntity>> {
    public override suspend fun emit(value: List<com.renvavex.core.database.entities.ProductEntity>) {
        // Maps element by element and keeps the order, so an empty entity list is forwarded as an
        // empty product list.
        var products: List<com.renvavex.core.domain.models.Product> = value.map { it.toDomain() }
        var target: FlowCollector<List<com.renvavex.core.domain.models.Product>> = this@SearchProductsCollector.collector
        return target.emit(products)
    }
}
