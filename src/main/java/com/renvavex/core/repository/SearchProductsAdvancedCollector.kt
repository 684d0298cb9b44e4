/*
 * Receives each list of product entities from an upstream flow and converts the entities to domain
 * products. It drops products outside the search radius and, when distance sorting is requested,
 * orders the rest nearest first. The list then goes to the downstream collector. Radius, location
 * and sort option are fixed at construction, so every emission is handled the same way.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.Product
import com.renvavex.core.mapping.toDomain

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsAdvancedCollector constructor(
    private val collector: FlowCollector<List<com.renvavex.core.domain.models.Product>>,
    private val locationRadius: Double?,
    private val userLocation: com.renvavex.core.domain.models.Location?,
    private val repository: ProductRepositoryImpl,
    private val sortBy: SortOption
) : FlowCollector<List<com.renvavex.core.database.entities.ProductEntity>> {
    public override suspend fun emit(value: List<com.renvavex.core.database.entities.ProductEntity>) {
        val radius: Double? = this@SearchProductsAdvancedCollector.locationRadius
        val location: Location? = this@SearchProductsAdvancedCollector.userLocation
        val products: List<Product> = value.map { it.toDomain() }
        // Example: with radius 5.0, a product at distance 3.0 passes and one at 7.0 is dropped;
        // the comparison is inclusive, so a product at exactly 5.0 passes.
        var result: List<Product> = products.filter { product -> isWithinRadius(product, radius, location) }
        if (this@SearchProductsAdvancedCollector.sortBy == SortOption.DISTANCE_ASC) {
            // Sorting needs both user coordinates because DistanceComparator dereferences them
            // with !!. Without them, and for any other sort option, the filtered list keeps the
            // order it arrived in.
            if (location != null && location.latitude != null && location.longitude != null) {
                result = result.sortedWith(DistanceComparator(this@SearchProductsAdvancedCollector.repository, location))
            }
        }
        val target: FlowCollector<List<com.renvavex.core.domain.models.Product>> = this@SearchProductsAdvancedCollector.collector
        return target.emit(result)
    }

    // Without a radius or a complete user location every product passes; otherwise products lacking coordinates are dropped.
    private fun isWithinRadius(product: Product, radius: Double?, location: Location?): Boolean {
        if (radius == null || location == null || location.latitude == null || location.longitude == null) {
            return true
        }
        if (product.latitude == null || product.longitude == null) {
            return false
        }
        val distance: Double = this@SearchProductsAdvancedCollector.repository.locationUtils.calculateDistance(location.latitude!!, location.longitude!!, product.latitude!!, product.longitude!!)
        return distance <= radius
    }
}
