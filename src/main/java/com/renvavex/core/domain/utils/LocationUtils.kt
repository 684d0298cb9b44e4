package com.renvavex.core.domain.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationUtils @Inject constructor() {

    /**
     * Calculate the Haversine distance between two points in kilometers.
     */
    fun calculateDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        // This is the mean earth radius in kilometres. Inputs are in degrees.
        val earthRadius = 6371 // Radius of the earth in km
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2)
        // c is the central angle in radians, so one degree of latitude gives about 6371 × π/180 ≈
        // 111.19 km.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        return earthRadius * c // Distance in km
    }
}
