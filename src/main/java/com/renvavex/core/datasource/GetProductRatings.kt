/*
 * Loads the ratings for one product id and returns an empty list when the body is null, so a
 * failure looks the same as having no ratings.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.RatingResponse

internal class GetProductRatings(
    private val productId: String
) {
    suspend operator fun invoke() : List<RatingResponse> {
        val apiService = RetrofitClient.apiService

        return apiService.getProductRatings(productId).body() ?: emptyList()
    }
}
