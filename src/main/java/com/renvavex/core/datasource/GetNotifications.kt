/*
 * Fetches a user's notifications, converts each one with toNotificationEntity, stores them through
 * localDataSource, then returns the fetched list unchanged.
 */
package com.renvavex.core.datasource

import com.renvavex.core.NotificationResponse
import com.renvavex.core.RetrofitClient

suspend fun RemoteDataSourceImpl.getNotifications(userId: String): List<NotificationResponse> {
    // A null body becomes an empty list, so the insert still runs with nothing to store.
    val notifications = RetrofitClient.apiService.getNotifications(userId).body() ?: emptyList()
    // Cache the fetched notifications locally before returning them
    localDataSource.insertAllNotifications(notifications.map { toNotificationEntity(it) })
    return notifications
}
