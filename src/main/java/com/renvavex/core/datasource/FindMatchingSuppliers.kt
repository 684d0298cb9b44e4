/*
 * Builds a supplier-matching request from a buyer's product type, amount, delivery place and
 * optional price cap, and returns the API's matches.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.SupplierMatchResponse
import com.renvavex.core.network.models.SupplierMatchingRequest

suspend fun findMatchingSuppliers(
    buyerId: String,
    productType: String,
    amount: Int,
    deliveryPlace: String,
    maxPrice: Double?
): List<SupplierMatchResponse> {
    val response = RetrofitClient.apiService.findMatchingSuppliers(
        SupplierMatchingRequest(buyerId, productType, amount, deliveryPlace, maxPrice)
    )
    // A null body becomes an empty list, so callers never see null.
    return response.body() ?: emptyList()
}
