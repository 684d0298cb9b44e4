/*
 * Builds an order request from the caller's fields and returns the server's created order, with no
 * local caching.
 */
package com.renvavex.core.datasource

import com.renvavex.core.OrderResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.CreateOrderRequest

import java.io.IOException

suspend fun createOrder(buyerId: String, supplierId: String, productId: String, quantity: Int, unit: String, agreedPrice: Double, deliveryDetails: String): OrderResponse {
    // The request's first property keeps its default value
    val request = CreateOrderRequest(buyerId = buyerId, supplierId = supplierId, productId = productId, quantity = quantity, unit = unit, agreedPrice = agreedPrice, deliveryDetails = deliveryDetails)
    // Retrofit returns a null body for non-success responses; that becomes an IOException rather
    // than a null result.
    return RetrofitClient.apiService.createOrder(request).body() ?: throw IOException("Failed to create order")
}
