/*
 * Room access to the orders table: a live stream of all rows with the newest first, a bulk insert
 * that replaces rows on conflict, and a full wipe.
 */
package com.renvavex.feature_orders.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.OrderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OrdersDao {
    /**
     * Room emits this Flow again whenever the orders table changes.
     */
    @Query("SELECT * FROM orders ORDER BY createdAt DESC")
    fun getOrders(): Flow<List<OrderEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrders(orders: List<OrderEntity>)

    @Query("DELETE FROM orders")
    suspend fun clearOrders()
}
