/*
 * Sends a profile update whose name, phone and image may each be null, and stores nothing locally.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.UpdateProfileRequest

/**
 * Delegate for [RemoteDataSourceImpl.updateUserProfileSimple].
 */
internal suspend fun RemoteDataSourceImpl.updateUserProfileSimple(
    userId: String,
    name: String?,
    phoneNumber: String?,
    profileImage: String?
) {
    // Calls apiService.updateUserProfile, unlike the two other profile updates, which call
    // apiService.updateUser.
    RetrofitClient.apiService.updateUserProfile(
        UpdateProfileRequest(userId, name, phoneNumber, profileImage)
    )
}
