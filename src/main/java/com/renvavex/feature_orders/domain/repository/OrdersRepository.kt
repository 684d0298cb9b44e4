/*
 * Orders contract: an observable order list, an explicit refresh that returns orders, and a lookup
 * by id.
 */
package com.renvavex.feature_orders.domain.repository

import com.renvavex.core.domain.models.Order
import kotlinx.coroutines.flow.Flow

interface OrdersRepository {
    fun getOrders(): Flow<List<Order>>
    suspend fun refreshOrders(): List<Order>
    suspend fun getOrderById(id: String): Order
}
