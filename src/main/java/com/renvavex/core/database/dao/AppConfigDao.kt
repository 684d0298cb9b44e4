/*
 * Keeps key/value settings in app_configs, written singly or in bulk by insert and read by key or
 * all at once.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.AppConfigEntity

@Dao
interface AppConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: AppConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfigs(configs: List<AppConfigEntity>)

    @Query("SELECT * FROM app_configs WHERE configKey = :key")
    suspend fun getConfig(key: String): AppConfigEntity?

    @Query("SELECT * FROM app_configs")
    suspend fun getAllConfigs(): List<AppConfigEntity>

    /**
     * Changes only an existing row, so an absent key makes this a no-op, unlike insertConfig. The
     * default timestamp is taken at each call.
     */
    @Query("UPDATE app_configs SET configValue = :value, lastUpdated = :timestamp WHERE configKey = :key")
    suspend fun updateConfig(key: String, value: String, timestamp: Long = System.currentTimeMillis())

    @Query("DELETE FROM app_configs WHERE configKey = :key")
    suspend fun deleteConfig(key: String)
}
