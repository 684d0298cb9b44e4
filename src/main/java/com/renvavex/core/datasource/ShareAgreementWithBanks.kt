/*
 * Asks the remote API to share one agreement with the given banks, passing the list as is, even
 * when empty.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.AgreementShareRequest

suspend fun shareAgreementWithBanks(agreementId: String, bankIds: List<String>) {

        val apiService = RetrofitClient.apiService
        val request = AgreementShareRequest(agreementId = agreementId, bankIds = bankIds)
        apiService.shareAgreementWithBanks(request)
      }
