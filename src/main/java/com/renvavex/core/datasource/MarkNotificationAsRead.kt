package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

/**
 * Mark notification as read.
 */
suspend fun RemoteDataSourceImpl.markNotificationAsRead(notificationId: String) {
    // The local copy is marked read only after this remote call returns without throwing.
    RetrofitClient.apiService.markNotificationAsRead(notificationId)
    // Update local state
    localDataSource.markAsRead(notificationId)
}
