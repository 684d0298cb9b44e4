/*
 * Pushes a user's subscription settings to the remote API in one call and discards whatever it
 * returns.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.SubscriptionPreferencesRequest

/**
 * Delegate for [RemoteDataSourceImpl.updateSubscriptionPreferences].
 */
internal suspend fun RemoteDataSourceImpl.updateSubscriptionPreferences(
    userId: String,
    categories: List<String>,
    limit: Int,
    days: Int,
    priceInfoSubscribed: Boolean
) {
    // The user id goes both as a separate argument and inside the request body.
    RetrofitClient.apiService.updateSubscriptionPreferences(
        userId, SubscriptionPreferencesRequest(userId, categories, limit, days, priceInfoSubscribed)
    )
}
