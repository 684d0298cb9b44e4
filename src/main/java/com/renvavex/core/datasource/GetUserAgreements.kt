/*
 * Fetches a user's agreements, caches each one locally through the given remote data source and
 * then returns the list as received.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AgreementResponse

internal class GetUserAgreements(
    private val userId: String,
    private val remoteDataSource: RemoteDataSourceImpl
) {
    suspend operator fun invoke(): List<AgreementResponse> {
        val apiService = RetrofitClient.apiService

        // When the body is null the list is empty, so nothing is inserted and the caller gets an
        // empty list.
        val response = apiService.getUserAgreements(userId).body() ?: emptyList()
        response.forEach { insertAgreement ->
            remoteDataSource.localDataSource.insertAgreement(remoteDataSource.toAgreementEntity(insertAgreement))
        }
        return response
    }
}
