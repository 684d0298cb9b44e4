/*
 * Fetches a user's loan offers and returns an empty list when the response body is null.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.LoanOfferResponse

suspend fun getLoanOffers(userId: String): List<LoanOfferResponse> {
    val response = RetrofitClient.apiService.getLoanOffers(userId)
    return response.body() ?: emptyList()
}
