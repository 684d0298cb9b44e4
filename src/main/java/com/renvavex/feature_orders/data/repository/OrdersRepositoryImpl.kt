/*
 * Gives callers orders as domain models, read from the local data source's Flow, and refreshes
 * that local store from the remote source. Collectors of getOrders see whatever the local source
 * emits. refreshOrders replaces every stored row with the network list. getOrderById always asks
 * the network and never reads the local store.
 */
package com.renvavex.feature_orders.data.repository

import com.renvavex.core.domain.models.Order
import com.renvavex.feature_orders.data.local.OrdersLocalDataSource
import com.renvavex.feature_orders.data.mapper.OrderMapper
import com.renvavex.feature_orders.data.remote.OrdersRemoteDataSource
import com.renvavex.feature_orders.domain.repository.OrdersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrdersRepositoryImpl @Inject constructor(
    private val localDataSource: OrdersLocalDataSource,
    private val remoteDataSource: OrdersRemoteDataSource
) : OrdersRepository {

    override fun getOrders(): Flow<List<Order>> = localDataSource.getOrders().map { entities ->
        entities.map { entity -> OrderMapper.entityToDomain(entity) }
    }

    override suspend fun refreshOrders(): List<Order> {
        val networkOrders = remoteDataSource.getOrders()
        val orderEntities = networkOrders.map { dto -> OrderMapper.dtoToEntity(dto) }
        // Clearing before inserting ensures orders no longer returned by the server do not linger
        // locally.
        localDataSource.clearOrders()
        localDataSource.insertOrders(orderEntities)
        // The result is mapped straight from the DTOs, not read back from the local store.
        return networkOrders.map { dto -> OrderMapper.dtoToDomain(dto) }
    }

    override suspend fun getOrderById(id: String): Order {
        val dto = remoteDataSource.getOrderById(id)
        return OrderMapper.dtoToDomain(dto)
    }
}
