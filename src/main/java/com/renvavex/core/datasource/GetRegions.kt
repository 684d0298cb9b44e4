/*
 * Fetches the region names from the shared API service and returns an empty list when the body is
 * null.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

internal class GetRegions() {
    suspend operator fun invoke() : List<String> {
        val apiService = RetrofitClient.apiService

        return apiService.getRegions().body() ?: emptyList()
    }
}
