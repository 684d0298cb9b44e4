/*
 * Orders products nearest first by their distance from a fixed point, computed through the
 * repository's location utilities.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product

class NearbyDistanceComparator(
    private val repository: ProductRepositoryImpl,
    private val latitude: Double,
    private val longitude: Double
) : Comparator<Product> {
    /**
     * Both products need non-null coordinates, or the !! assertions throw; both distances are
     * recomputed on every comparison.
     */
    override fun compare(a: Product, b: Product): Int = repository.locationUtils.calculateDistance(
        latitude,
        longitude,
        a.latitude!!,
        a.longitude!!
    ).compareTo(
        repository.locationUtils.calculateDistance(latitude, longitude, b.latitude!!, b.longitude!!)
    )
}
