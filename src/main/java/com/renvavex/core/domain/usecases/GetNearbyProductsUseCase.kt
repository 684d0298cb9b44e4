/*
 * Exposes the product repository's nearby-products flow for a coordinate, forwarding latitude,
 * longitude and radius without checks.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNearbyProductsUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {
    /**
     * Callers that omit the radius get 50 km; the distance filtering itself happens in the
     * repository.
     */
    operator fun invoke(
        latitude: Double,
        longitude: Double,
        radiusKm: Double = 50.0
    ): Flow<List<Product>> {
        return productRepository.getNearbyProducts(latitude, longitude, radiusKm)
    }
}
