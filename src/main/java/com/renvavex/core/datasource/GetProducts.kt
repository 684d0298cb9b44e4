/*
 * Builds a ProductFilterRequest from the stored filter values and returns the matching products,
 * or an empty list when the response body is null.
 */
package com.renvavex.core.datasource

import com.renvavex.core.ProductResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ProductFilterRequest

internal class GetProducts(
    private val categories: List<String>,
    private val region: String,
    private val minAmount: Int?,
    private val maxAmount: Int?,
    private val purpose: String
) {
    suspend operator fun invoke() : List<ProductResponse>{
        val apiService = RetrofitClient.apiService

        // Null minAmount or maxAmount values go into the request unchanged, and the amounts are
        // not checked against each other before sending.
        val request = ProductFilterRequest(
            categories = categories,
            region = region,
            minAmount = minAmount,
            maxAmount = maxAmount,
            purpose = purpose
        )

        return apiService.getProducts(request).body() ?: emptyList()
    }
}
