/*
 * Submits one user's rating of another for an order to the remote API, along with comments and a
 * rating type; nothing is returned.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.SubmitRatingRequest

suspend fun submitRating(orderId: String, raterId: String, ratedUserId: String, rating: Int, comments: String, ratingType: String) {

        val apiService = RetrofitClient.apiService
        // rating is not range-checked here, so any Int reaches the request.
        val request = SubmitRatingRequest(
          rating = rating,
          comments = comments,
          orderId = orderId,
          raterId = raterId,
          ratedUserId = ratedUserId,
          ratingType = ratingType
        )
        // The reply is not checked.
        apiService.submitRating(request)
      }
