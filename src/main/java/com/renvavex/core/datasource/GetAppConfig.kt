/*
 * Fetches the app configuration and raises an IOException, rather than returning null, when the
 * body is missing.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AppConfigResponse
import java.io.IOException

suspend fun getAppConfig(): AppConfigResponse {
    return RetrofitClient.apiService.getAppConfig().body() ?: throw IOException("Failed to get app config")
}
