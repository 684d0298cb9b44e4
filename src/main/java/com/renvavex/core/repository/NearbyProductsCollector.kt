/*
 * Sits between a flow of database entity lists and a downstream collector. Each emitted list is
 * mapped to domain products, cut to those within radiusKm of the given point, sorted nearest first
 * and passed on.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

class NearbyProductsCollector(
    private val collector: FlowCollector<List<Product>>,
    private val repository: ProductRepositoryImpl,
    private val latitude: Double,
    private val longitude: Double,
    private val radiusKm: Double
) : FlowCollector<List<ProductEntity>> {
    override suspend fun emit(value: List<ProductEntity>) {
        // The null checks run before the distance call, so the comparator's !! assertions only see
        // products that had both coordinates when filtered.
        val products = value.map { it.toDomain() }
        // Keep only products with a location inside the radius, nearest first
        val filtered = products.filter { product ->
            product.latitude != null && product.longitude != null &&
                repository.locationUtils.calculateDistance(
                    latitude,
                    longitude,
                    product.latitude!!,
                    product.longitude!!
                ) <= radiusKm
        }.sortedWith(NearbyDistanceComparator(repository, latitude, longitude))
        // Emits once per upstream list, even when nothing falls inside the radius, so downstream
        // then receives an empty list.
        collector.emit(filtered)
    }
}
