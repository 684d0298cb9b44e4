/*
 * Fetches a user's orders and returns an empty list when the response body is null.
 */
package com.renvavex.core.datasource

import com.renvavex.core.OrderResponse
import com.renvavex.core.RetrofitClient

suspend fun getOrders(userId: String): List<OrderResponse> {
    val response = RetrofitClient.apiService.getOrders(userId)
    return response.body() ?: emptyList()
}
