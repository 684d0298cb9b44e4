/*
 * Exposes an entity flow as a Flow of nearby products. Each collection starts a fresh collection
 * of the upstream flow through a NearbyProductsCollector, which filters and sorts every list using
 * the stored point and radius.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearbyProductsFlow(
    private val flow: Flow<List<ProductEntity>>,
    private val repository: ProductRepositoryImpl,
    private val latitude: Double,
    private val longitude: Double,
    private val radiusKm: Double
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        flow.collect(
            NearbyProductsCollector(
                collector,
                repository,
                latitude,
                longitude,
                radiusKm
            )
        )
    }
}
