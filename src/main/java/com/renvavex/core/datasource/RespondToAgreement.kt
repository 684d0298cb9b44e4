/*
 * Sends an accept or reject answer for an agreement to the remote API, then stores the same answer
 * locally.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AgreementResponseRequest

suspend fun RemoteDataSourceImpl.respondToAgreement(agreementId: String, accepted: Boolean) {

        // 1) Call remote API
        val apiService = RetrofitClient.apiService
        val request = AgreementResponseRequest(agreementId = agreementId, accepted = accepted)
        // If this call throws, the local update below never runs.
        apiService.respondToAgreement(request)

        // 2) Update local DB
        localDataSource.updateAcceptance(agreementId, accepted)
      }
