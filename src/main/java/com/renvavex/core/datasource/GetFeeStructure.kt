/*
 * Fetches the fee structure and raises an IOException, rather than returning null, when the body
 * is missing.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.FeeStructureResponse
import java.io.IOException

suspend fun getFeeStructure(): FeeStructureResponse {
    return RetrofitClient.apiService.getFeeStructure().body() ?: throw IOException("Failed to get fee structure")
}
