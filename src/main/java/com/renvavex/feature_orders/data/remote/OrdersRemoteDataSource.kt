/*
 * Fetches the session user's orders and turns the API response wrapper into either the list or a
 * thrown exception.
 */
package com.renvavex.feature_orders.data.remote

import com.renvavex.core.OrderResponse
import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.utils.UserSession
import javax.inject.Inject

/**
 * The signed-in user's orders from the backend (GET users/{userId}/orders).
 */
class OrdersRemoteDataSource @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) {
    suspend fun getOrders(): List<OrderResponse> {
        // Without a session user the call throws before any request is made.
        val userId = UserSession.userId ?: throw IllegalStateException("No signed-in user")
        return when (val response = remoteDataSource.getOrders(userId)) {
            is ApiResponse.Success -> response.data
            is ApiResponse.Error -> throw Exception(response.message)
        }
    }

    /**
     * Fetches the whole list and searches it by id, so each lookup costs a full orders request and
     * throws when the id is absent.
     */
    suspend fun getOrderById(id: String): OrderResponse =
        getOrders().firstOrNull { it.id == id } ?: throw NoSuchElementException("Order $id not found")
}
