package com.renvavex.feature_orders.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renvavex.core.database.entities.OrderEntity

/**
 * The orders cache of this feature ("orders_db", built by DatabaseModule).
 */
@Database(entities = [OrderEntity::class], version = 1, exportSchema = false)
abstract class OrdersDatabase : RoomDatabase() {
    abstract fun ordersDao(): OrdersDao
}
