/*
 * Sends one user's signature on an agreement to the remote API and discards the reply.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.SignAgreementRequest

suspend fun signAgreement(agreementId: String, userId: String) {

        val apiService = RetrofitClient.apiService
        val request = SignAgreementRequest(agreementId = agreementId, userId = userId)
        apiService.signAgreement(request)
      }
