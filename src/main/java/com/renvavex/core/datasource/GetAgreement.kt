/*
 * Fetches one agreement by id and turns a null response body into an IOException, so callers never
 * receive null.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AgreementResponse
import java.io.IOException

suspend fun getAgreement(agreementId: String): AgreementResponse {
    return RetrofitClient.apiService.getAgreement(agreementId).body() ?: throw IOException("Agreement not found")
}
