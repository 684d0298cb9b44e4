/*
 * Fetches one user's statistics from the backend through the shared Retrofit service.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.UserStatsResponse
import java.io.IOException

/**
 * Get user statistics from the backend.
 */
suspend fun RemoteDataSourceImpl.getUserStats(userId: String): UserStatsResponse {
    val response = RetrofitClient.apiService.getUserStats(userId)
    // An error response carries no body, so it ends as an IOException.
    return response.body() ?: throw IOException("Failed to get user stats")
}
