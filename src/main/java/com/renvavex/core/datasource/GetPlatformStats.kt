/*
 * Fetches platform statistics in one suspend call through the shared Retrofit service and throws
 * an IOException when Retrofit returns no body.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PlatformStatsResponse
import java.io.IOException

internal class GetPlatformStats() {
    suspend operator fun invoke() : PlatformStatsResponse {
        val apiService = RetrofitClient.apiService

        return apiService.getPlatformStats().body() ?: throw IOException("Failed to get platform stats")
    }
}
