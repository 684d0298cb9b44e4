/*
 * Asks the API to delete one notification; the response is ignored.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

suspend fun deleteNotification(notificationId: String) {
    RetrofitClient.apiService.deleteNotification(notificationId)
}
