/*
 * Declares the order data contract: list queries return Flow streams, single lookups and changes
 * are suspend calls, and the dashboard count and per-day figures are read per user.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.OrderCountByDay
import kotlinx.coroutines.flow.Flow

interface OrderRepository {
    fun getUserOrders(userId: String): Flow<List<Order>>
    fun getOrdersByStatus(status: String): Flow<List<Order>>
    fun getOrdersBySeller(sellerId: String): Flow<List<Order>>
    fun getOrdersByDeliverer(delivererId: String): Flow<List<Order>>
    suspend fun getOrderById(orderId: String): Order?
    fun getOrdersLast7Days(userId: String): Flow<List<OrderCountByDay>>
    suspend fun createOrder(order: Order)
    suspend fun updateOrderStatus(orderId: String, status: String)
    suspend fun updateDeliveryEvidence(orderId: String, proofUrl: String, signature: String)
    suspend fun deleteOrder(orderId: String)
    /**
     * The remote refresh reports success or failure as a Result, so callers need not catch
     * exceptions.
     */
    suspend fun syncOrders(userId: String): Result<Unit>
    suspend fun getActiveOrdersCount(userId: String): Int
}
