/*
 * Creates an agreement remotely, then stores the server's returned agreement, not the inputs, in
 * the local data source.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AgreementResponse
import com.renvavex.core.network.models.CreateAgreementRequest

import java.io.IOException

suspend fun RemoteDataSourceImpl.createAgreement(buyerId: String, supplierId: String, productDetails: String, quantity: Int, unit: String, amount: Double, terms: String, deliveryDetails: String): AgreementResponse {
    val request = CreateAgreementRequest(buyerId, supplierId, productDetails, quantity, unit, amount, terms, deliveryDetails)
    // A null body, as Retrofit gives for unsuccessful responses, throws here, so nothing is
    // cached.
    val response = RetrofitClient.apiService.createAgreement(request).body() ?: throw IOException("Failed to create agreement")
    localDataSource.insertAgreement(toAgreementEntity(response))
    return response
}
