/*
 * Runs a product search on the remote API with a text query and optional filters, returning the
 * products the server sends.
 */
package com.renvavex.core.datasource

import com.renvavex.core.ProductResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ProductSearchRequest

suspend fun searchProducts(
        query: String, category: String?, region: String?, minPrice: Double?, maxPrice: Double?,
        purpose: String?
      ): List<ProductResponse> {

        val apiService = RetrofitClient.apiService
        // Null filters and prices pass through as null.
        val request = ProductSearchRequest(
          query = query,
          category = category,
          region = region,
          minPrice = minPrice,
          maxPrice = maxPrice,
          purpose = purpose
        )
        val response = apiService.searchProducts(request)
        // A null body, as Retrofit gives for an unsuccessful response, becomes an empty list.
        return response.body() ?: emptyList()
      }
