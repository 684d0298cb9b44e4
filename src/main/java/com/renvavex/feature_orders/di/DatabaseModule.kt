/*
 * Supplies one app-wide orders Room database, built on the application context, and its DAO.
 */
package com.renvavex.feature_orders.di

import android.content.Context
import androidx.room.Room
import com.renvavex.feature_orders.data.local.OrdersDao
import com.renvavex.feature_orders.data.local.OrdersDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideOrdersDatabase(@ApplicationContext context: Context): OrdersDatabase {
        // With a schema version that has no migration, the destructive fallback drops and
        // recreates the tables, which loses the stored orders.
        return Room.databaseBuilder(
            context,
            OrdersDatabase::class.java,
            "orders_db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The DAO is unscoped, so each injection calls ordersDao() on the singleton database.
     */
    @Provides
    fun provideOrdersDao(database: OrdersDatabase): OrdersDao = database.ordersDao()
}
