/*
 * Asks the remote API to release the Telebirr hold tied to an agreement id; the reply is not read.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ReleaseTelebirrRequest

suspend fun releaseTelebirrHold(agreementId: String) {

        val apiService = RetrofitClient.apiService
        val request = ReleaseTelebirrRequest(agreementId = agreementId)
        apiService.releaseTelebirrHold(request)
      }
