/*
 * Bridges a local order store and a remote order API. Reads come from DAO flows or queries, mapped
 * to domain models. Create and status updates write locally first, then push to the API,
 * swallowing any remote failure so the local change stands. syncOrders pulls the user's remote
 * orders into the DAO and reports the outcome as a Result. getOrdersLast7Days derives per-day
 * counts from the user's order flow.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.OrderCountByDay
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.CreateOrderRequest
import com.renvavex.core.network.models.UpdateOrderStatusRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderRepositoryImpl @Inject constructor(
    private val orderDao: OrderDao,
    private val apiService: ApiService
) : OrderRepository {

    override suspend fun getOrderById(orderId: String): Order? {
        return orderDao.getOrderById(orderId)?.toDomain()
    }

    override fun getUserOrders(userId: String): Flow<List<Order>> {
        // Each emission of the DAO flow is mapped element by element, so collectors get a fresh
        // domain list whenever the underlying query re-emits.
        return orderDao.getUserOrders(userId).map { list -> list.map { it.toDomain() } }
    }

    override fun getOrdersByStatus(status: String): Flow<List<Order>> {
        return orderDao.getOrdersByStatus(status).map { list -> list.map { it.toDomain() } }
    }

    override fun getOrdersBySeller(sellerId: String): Flow<List<Order>> {
        return orderDao.getOrdersBySeller(sellerId).map { list -> list.map { it.toDomain() } }
    }

    override suspend fun createOrder(order: Order) {
        // The local write runs before the API call, so if the local write throws, no remote create
        // is sent; a later remote failure does not undo the local order.
        val entity = order.toEntity()
        // Create the order locally together with the inventory check
        orderDao.createOrderWithInventoryCheck(entity, order.productId, order.quantity)
        
        try {
            apiService.createOrder(
                CreateOrderRequest(
                    order.id,
                    order.userId,
                    order.sellerId,
                    order.productId,
                    order.quantity,
                    order.unit,
                    order.totalAmount,
                    "Standard"
                )
            )
        } catch (e: Exception) {
            // Remote failure is ignored; the local order stands
        }
    }

    override suspend fun updateOrderStatus(orderId: String, status: String) {
        val now = System.currentTimeMillis()
        // One timestamp is reused for the status write and any delivery write, so both records
        // carry the same time.
        orderDao.updateOrderStatus(orderId, status, now)
        
        // Record delivery info once the order is delivered
        if (status == "DELIVERED") {
            // The check is an exact, case-sensitive string match, so only "DELIVERED" triggers
            // this second write.
            orderDao.updateDeliveryInfo(orderId, "DELIVERED", null, now)
        }

        try {
            apiService.updateOrderStatus(UpdateOrderStatusRequest(orderId, status))
        } catch (e: Exception) {
            // Remote failure is ignored; the local update stands
        }
    }

    override suspend fun deleteOrder(orderId: String) {
        orderDao.deleteOrder(orderId)
    }

    override suspend fun updateDeliveryEvidence(orderId: String, proofUrl: String, signature: String) {
        // The timestamp is taken when this call runs, not when the evidence was captured.
        orderDao.updateDeliveryEvidence(orderId, proofUrl, signature, System.currentTimeMillis())
    }

    override fun getOrdersByDeliverer(delivererId: String): Flow<List<Order>> {
        return orderDao.getOrdersByDeliverer(delivererId).map { list -> list.map { it.toDomain() } }
    }

    override suspend fun syncOrders(userId: String): Result<Unit> {
        return try {
            val response = apiService.getOrders(userId)
            if (response.isSuccessful) {
                // A successful response with a null body counts as a failure and leaves the DAO
                // untouched.
                val list = response.body() ?: return Result.failure(Exception("Empty body"))
                orderDao.insertOrders(list.map { it.toEntity() })
                Result.success(Unit)
            } else {
                Result.failure(Exception("API Error: ${response.code()}"))
            }
        } catch (e: Exception) {
            // Network and DAO exceptions alike become a failed Result instead of propagating.
            Result.failure(e)
        }
    }

    override suspend fun getActiveOrdersCount(userId: String): Int {
        return try {
            // Any DAO exception yields 0, so callers cannot tell an error from a user with no
            // orders.
            orderDao.getUserOrdersCount(userId)
        } catch (e: Exception) {
            0
        }
    }

    override fun getOrdersLast7Days(userId: String): Flow<List<OrderCountByDay>> {
        return getUserOrders(userId).map { orders ->
            val sevenDaysAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
            // The window is 7 × 86,400,000 = 604,800,000 ms back from the time of each emission,
            // and an order created exactly at the cutoff is kept.
            val recentOrders = orders.filter { it.createdAt >= sevenDaysAgo }
            
            // The formatter uses the default locale and time zone, so an order is bucketed by the
            // device's local calendar date.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The "yyyy-MM-dd" keys sort lexically in date order, and days with no orders produce
            // no entry rather than a zero count.
            recentOrders.groupBy { sdf.format(Date(it.createdAt)) }
                .map { (day, list) -> OrderCountByDay(day, list.size) }
                .sortedBy { it.day }
        }
    }
}
