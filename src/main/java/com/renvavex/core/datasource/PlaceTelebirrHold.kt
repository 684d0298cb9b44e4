/*
 * Asks the backend to place a hold of the given amount against a user's Telebirr agreement.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.TelebirrHoldRequest

/**
 * Place a Telebirr hold.
 */
suspend fun RemoteDataSourceImpl.placeTelebirrHold(userId: String, agreementId: String, amount: Double) {
    val request = TelebirrHoldRequest(userId, agreementId, amount)
    // Nothing from the reply reaches the caller.
    RetrofitClient.apiService.placeTelebirrHold(request)
}
