/*
 * Sends a user's Telebirr account to the backend for linking, packed into one request object.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.LinkTelebirrRequest

/**
 * Link a user's Telebirr account.
 */
suspend fun RemoteDataSourceImpl.linkTelebirrAccount(userId: String, telebirrAccount: String) {
    val request = LinkTelebirrRequest(userId, telebirrAccount)
    // The call's reply is discarded, and the function returns nothing.
    RetrofitClient.apiService.linkTelebirrAccount(request)
}
