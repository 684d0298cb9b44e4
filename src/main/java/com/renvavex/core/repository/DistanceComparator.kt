/*
 * Orders products by distance from a fixed user location, nearest first, using the repository's
 * locationUtils. A product missing either coordinate gets Double.MAX_VALUE, so it sorts after
 * every product that has coordinates.
 */
package com.renvavex.core.repository

class DistanceComparator constructor(
    private val repository: ProductRepositoryImpl,
    private val userLocation: com.renvavex.core.domain.models.Location
) : Comparator<com.renvavex.core.domain.models.Product> {
    public override fun compare(a: com.renvavex.core.domain.models.Product, b: com.renvavex.core.domain.models.Product): Int {
        var distA: kotlin.Double = if (a.latitude != null && a.longitude != null) this@DistanceComparator.repository.locationUtils.calculateDistance(this@DistanceComparator.userLocation.latitude!!, this@DistanceComparator.userLocation.longitude!!, a.latitude!!, a.longitude!!) else Double.MAX_VALUE
        var distB: kotlin.Double = if (b.latitude != null && b.longitude != null) this@DistanceComparator.repository.locationUtils.calculateDistance(this@DistanceComparator.userLocation.latitude!!, this@DistanceComparator.userLocation.longitude!!, b.latitude!!, b.longitude!!) else Double.MAX_VALUE
        // Example: a at distance 2.0 and b without coordinates gives compareValues(2.0, MAX_VALUE)
        // < 0, so a comes first; two products without coordinates compare equal.
        return compareValues(distA, distB)
    }
}
