/*
 * Posts a new product listing and returns the server's created product; nothing is stored locally.
 */
package com.renvavex.core.datasource

import com.renvavex.core.ProductResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.CreateProductRequest

import java.io.IOException

suspend fun createProduct(supplierId: String, name: String, category: String, price: Double, quantity: Int, region: String, zone: String?, woreda: String?, kebele: String?, deliveryMethod: String, paymentTerms: String, unit: String, videoUrl: String): ProductResponse {
    // Positional arguments must follow the request constructor's order; zone, woreda and kebele
    // may be null.
    val request = CreateProductRequest(supplierId, name, category, price, quantity, region, zone, woreda, kebele, deliveryMethod, paymentTerms, unit, videoUrl)
    return RetrofitClient.apiService.createProduct(request).body() ?: throw IOException("Failed to create product")
}
