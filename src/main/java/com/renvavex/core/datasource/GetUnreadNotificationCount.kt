/*
 * Returns the unread notification count for a user id, and a null body reads as 0, the same as
 * nothing unread.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

internal class GetUnreadNotificationCount(
    private val userId: String
) {
    suspend operator fun invoke() : Int {
        val apiService = RetrofitClient.apiService

        return apiService.getUnreadNotificationCount(userId).body() ?: 0
    }
}
