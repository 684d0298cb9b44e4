/*
 * Loads the ratings for a user id and returns an empty list when the body is null, and unlike
 * GetUser, nothing is cached locally.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.RatingResponse

internal class GetUserRatings(
    private val userId: String
) {
    suspend operator fun invoke() : List<RatingResponse> {
        val apiService = RetrofitClient.apiService

        return apiService.getUserRatings(userId).body() ?: emptyList()
    }
}
