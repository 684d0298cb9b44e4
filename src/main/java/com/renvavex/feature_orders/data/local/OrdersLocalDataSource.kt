/*
 * Passes calls straight through to OrdersDao (the newest-first stream, the bulk
 * replace-on-conflict insert and the table wipe) with no mapping or logic of its own.
 */
package com.renvavex.feature_orders.data.local

import com.renvavex.core.database.entities.OrderEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OrdersLocalDataSource @Inject constructor(
    private val ordersDao: OrdersDao
) {
    fun getOrders(): Flow<List<OrderEntity>> = ordersDao.getOrders()

    suspend fun insertOrders(orders: List<OrderEntity>) = ordersDao.insertOrders(orders)

    suspend fun clearOrders() = ordersDao.clearOrders()
}
