/*
 * Asks the API for buyers that match a supplier and product.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.BuyerMatchResponse
import com.renvavex.core.network.models.BuyerMatchingRequest

suspend fun findMatchingBuyers(supplierId: String, productId: String): List<BuyerMatchResponse> {
    val response = RetrofitClient.apiService.findMatchingBuyers(BuyerMatchingRequest(supplierId, productId))
    // A null body, as Retrofit gives for a non-success status, becomes an empty list rather than
    // an error.
    return response.body() ?: emptyList()
}
