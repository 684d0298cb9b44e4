/*
 * Declares suspend key-value string config storage: read one, read all, write, delete.
 */
package com.renvavex.core.repository

interface AppConfigRepository {
    suspend fun getConfig(key: String): String?
    suspend fun getAllConfigs(): Map<String, String>
    suspend fun setConfig(key: String, value: String)
    suspend fun deleteConfig(key: String)
}
