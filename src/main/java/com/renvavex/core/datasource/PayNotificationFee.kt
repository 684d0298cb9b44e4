package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.NotificationFeeRequest

/**
 * Pay notification fee.
 */
suspend fun RemoteDataSourceImpl.payNotificationFee(userId: String, numberOfNotifications: Int) {
    // numberOfNotifications is passed on unchecked, so zero or negative counts reach the request.
    val request = NotificationFeeRequest(userId, numberOfNotifications)
    RetrofitClient.apiService.payNotificationFee(request)
}
