/*
 * Packs the product types, location and date into a PriceInfoRequest, sends it through the shared
 * Retrofit service and returns the decoded price response.
 */
package com.renvavex.core.datasource

import com.renvavex.core.PriceInfoResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PriceInfoRequest
import java.io.IOException

internal class GetPriceInformation(
    private val productTypes: List<String>,
    private val location: String,
    private val date: String
) {
    suspend operator fun invoke() : PriceInfoResponse {
        val apiService = RetrofitClient.apiService
        val request = PriceInfoRequest(
            productTypes = productTypes,
            location = location,
            date = date
        )
        
        // A null body, which Retrofit gives for unsuccessful responses, raises an IOException
        // instead of falling back to a default.
        return apiService.getPriceInformation(request).body() ?: throw IOException("Failed to get price information")
    }
}
