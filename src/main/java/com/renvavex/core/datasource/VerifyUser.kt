/*
 * Asks the remote API to verify the user with the given id and discards any response.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

/**
 * Delegate for [RemoteDataSourceImpl.verifyUser].
 */
internal suspend fun RemoteDataSourceImpl.verifyUser(userId: String) {
    RetrofitClient.apiService.verifyUser(userId)
}
