/*
 * Stores orders and reads them by buyer, seller, deliverer or status, with most lists returned as
 * flows, newest first. Writes either replace whole rows or update named columns with a
 * caller-supplied updatedAt. createOrderWithInventoryCheck is the one path that also touches the
 * products table, taking stock before the order is stored.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renvavex.core.database.entities.OrderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the abstract members. The open method keeps its own body and runs inside a
 * transaction.
 */
@Dao
abstract class OrderDao {
    @Query("SELECT * FROM orders WHERE buyerId = :userId ORDER BY createdAt DESC")
    abstract fun getUserOrders(userId: String): Flow<List<OrderEntity>>
    
    @Query("SELECT * FROM orders WHERE buyerId = :userId AND status = :status ORDER BY createdAt DESC")
    abstract fun getUserOrdersByStatus(userId: String, status: String): Flow<List<OrderEntity>>
    
    @Query("SELECT * FROM orders WHERE orderId = :orderId")
    abstract suspend fun getOrderById(orderId: String): OrderEntity?
    
    @Query("SELECT * FROM orders WHERE orderNumber = :orderNumber")
    abstract suspend fun getOrderByNumber(orderNumber: String): OrderEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrder(order: OrderEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrders(orders: List<OrderEntity>)
    
    @Update
    abstract suspend fun updateOrder(order: OrderEntity)
    
    @Query("UPDATE orders SET status = :status, updatedAt = :updatedAt WHERE orderId = :orderId")
    abstract suspend fun updateOrderStatus(
        orderId: String,
        status: String,
        updatedAt: Long
    )
    
    /**
     * A null reason stores NULL in refundReason, clearing any earlier value.
     */
    @Query("UPDATE orders SET refundStatus = :refundStatus, refundReason = :reason, updatedAt = :updatedAt WHERE orderId = :orderId")
    abstract suspend fun updateRefundStatus(
        orderId: String,
        refundStatus: String,
        reason: String?,
        updatedAt: Long
    )
    
    @Query("DELETE FROM orders WHERE orderId = :orderId")
    abstract suspend fun deleteOrder(orderId: String)
    
    @Query("DELETE FROM orders WHERE buyerId = :userId")
    abstract suspend fun deleteUserOrders(userId: String)
    
    @Query("SELECT COUNT(*) FROM orders WHERE buyerId = :userId AND status = :status")
    abstract suspend fun getOrderCountByStatus(userId: String, status: String): Int
    
    /**
     * Pages by offset: limit 20 with offset 40 returns the 41st to 60th newest orders.
     */
    @Query("SELECT * FROM orders WHERE buyerId = :userId ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun getUserOrdersPaginated(userId: String, limit: Int, offset: Int): List<OrderEntity>
    
    @Query("UPDATE orders SET deliveryStatus = :deliveryStatus, trackingNumber = :trackingNumber, updatedAt = :updatedAt WHERE orderId = :orderId")
    abstract suspend fun updateDeliveryInfo(orderId: String, deliveryStatus: String, trackingNumber: String?, updatedAt: Long)
    
    /**
     * Returns the number of rows changed. It is 0 when the product is missing or holds fewer than
     * amount units, so stock never goes below zero here.
     */
    @Query("UPDATE products SET quantity = quantity - :amount WHERE productId = :productId AND quantity >= :amount")
    abstract suspend fun decrementProductStock(productId: String, amount: Int): Int
    
    // Decrements the product stock, then stores the order in the same transaction
    @Transaction
    open suspend fun createOrderWithInventoryCheck(order: OrderEntity, productId: String, quantity: Int) {
        // Stock is taken first, so the order is written only once the units are secured.
        val updatedRows = decrementProductStock(productId, quantity)
        // On failure, check throws IllegalStateException, which rolls back the transaction. For
        // example, quantity 3 against stock 2 updates no row, and no order is stored. A missing
        // product fails the same way.
        check(updatedRows > 0) { "Insufficient stock for product $productId" }
        // If this insert throws, the stock decrement is rolled back with it.
        insertOrder(order)
    }

    /**
     * Runs the same query as getUserOrders.
     */
    @Query("SELECT * FROM orders WHERE buyerId = :userId ORDER BY createdAt DESC")
    abstract fun getOrdersByUser(userId: String): Flow<List<OrderEntity>>
    
    @Query("SELECT * FROM orders WHERE sellerId = :sellerId ORDER BY createdAt DESC")
    abstract fun getOrdersBySeller(sellerId: String): Flow<List<OrderEntity>>
    
    @Query("SELECT * FROM orders WHERE delivererId = :delivererId ORDER BY createdAt DESC")
    abstract fun getOrdersByDeliverer(delivererId: String): Flow<List<OrderEntity>>
    
    @Query("SELECT * FROM orders WHERE status = :status ORDER BY createdAt DESC")
    abstract fun getOrdersByStatus(status: String): Flow<List<OrderEntity>>
    
    @Query("UPDATE orders SET proofOfDeliveryUrl = :proofUrl, signature = :signature, updatedAt = :updatedAt WHERE orderId = :orderId")
    abstract suspend fun updateDeliveryEvidence(orderId: String, proofUrl: String, signature: String, updatedAt: Long)
    
    /**
     * Sums only 'delivered' orders whose createdAt falls inside the inclusive range; the result is
     * null, not zero, when none match.
     */
    @Query("SELECT SUM(total) FROM orders WHERE buyerId = :userId AND createdAt BETWEEN :startDate AND :endDate AND status = 'delivered'")
    abstract suspend fun getUserTotalSpent(userId: String, startDate: Long, endDate: Long): Double?
    
    @Query("SELECT COUNT(*) FROM orders WHERE buyerId = :userId")
    abstract suspend fun getUserOrdersCount(userId: String): Int
}
