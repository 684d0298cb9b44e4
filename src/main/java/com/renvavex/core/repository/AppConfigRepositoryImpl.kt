/*
 * Backs the config contract with the DAO. Reads convert entities to plain strings, and each write
 * is stamped with the current time.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.AppConfigDao
import com.renvavex.core.database.entities.AppConfigEntity
import javax.inject.Inject

class AppConfigRepositoryImpl @Inject constructor(
    private val appConfigDao: AppConfigDao
) : AppConfigRepository {

    override suspend fun getConfig(key: String): String? {
        // Returns null when no row exists for the key.
        return appConfigDao.getConfig(key)?.configValue
    }

    override suspend fun getAllConfigs(): Map<String, String> {
        // If the DAO returns two rows with the same key, associate keeps the value of the last
        // one.
        return appConfigDao.getAllConfigs().associate { it.configKey to it.configValue }
    }

    override suspend fun setConfig(key: String, value: String) {
        appConfigDao.insertConfig(
            AppConfigEntity(
                configKey = key,
                configValue = value,
                lastUpdated = System.currentTimeMillis()
            )
        )
    }

    override suspend fun deleteConfig(key: String) {
        appConfigDao.deleteConfig(key)
    }
}
