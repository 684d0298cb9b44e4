/*
 * Sends a user's region, zone, woreda, kebele and coordinates to the remote API without touching
 * local storage.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.UpdateLocationRequest

/**
 * Delegate for [RemoteDataSourceImpl.updateUserLocation].
 */
internal suspend fun RemoteDataSourceImpl.updateUserLocation(
    userId: String,
    region: String,
    zone: String,
    woreda: String,
    kebele: String,
    latitude: Double?,
    longitude: Double?
) {
    // Latitude and longitude may be null and are passed through unchanged.
    RetrofitClient.apiService.updateUserLocation(
        UpdateLocationRequest(userId, region, zone, woreda, kebele, latitude, longitude)
    )
}
