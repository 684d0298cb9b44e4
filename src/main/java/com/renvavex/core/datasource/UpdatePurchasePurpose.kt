/*
 * Sends the user's purchase purpose to the remote API in one request, returning nothing and
 * keeping no local copy.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.UpdatePurposeRequest

/**
 * Delegate for [RemoteDataSourceImpl.updatePurchasePurpose].
 */
internal suspend fun RemoteDataSourceImpl.updatePurchasePurpose(
    userId: String,
    purpose: String
) {
    RetrofitClient.apiService.updatePurchasePurpose(UpdatePurposeRequest(userId, purpose))
}
