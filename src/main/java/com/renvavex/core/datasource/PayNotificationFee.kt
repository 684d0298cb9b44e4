package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.NotificationFeeRequest

/**
 * Pay notification fee.
 */
suspend fun RemoteDataSourceImpl.payNotificationFee(userId: String, numberOfNotifications: Int) {
    // numberOfNotifications is passed on unchecked, so zero or negative counts reach the request.
    val request = NotificationFeeRequest(userId, numberOfNotifications)
    val response = RetrofitClient.apiService.payNotificationFee(request)
    // A fee the backend does not confirm is an error, which safeApiCall reports as such.
    if (!response.isSuccessful) throw retrofit2.HttpException(response)
}
