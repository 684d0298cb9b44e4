/*
 * Sends a user's new type to the remote API in one request and discards the result.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.UpdateUserTypeRequest

/**
 * Delegate for [RemoteDataSourceImpl.updateUserType].
 */
internal suspend fun RemoteDataSourceImpl.updateUserType(userId: String, userType: String) {
    RetrofitClient.apiService.updateUserType(UpdateUserTypeRequest(userId, userType))
}
