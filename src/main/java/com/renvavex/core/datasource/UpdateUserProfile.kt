/*
 * Updates a user's profile on the server and caches the version the server returns in local
 * storage.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.UserResponse
import com.renvavex.core.network.models.UpdateUserRequest
import java.io.IOException

/**
 * Delegate for [RemoteDataSourceImpl.updateUserProfile].
 */
internal suspend fun RemoteDataSourceImpl.updateUserProfile(user: UserResponse): UserResponse {
    val request = UpdateUserRequest(
        name = user.name,
        phoneNumber = user.phoneNumber,
        profileImage = user.profileImage
    )
    // The id comes from the passed user rather than a separate argument, and a null body throws
    // before any local write.
    val updatedUser = RetrofitClient.apiService.updateUser(user.id, request).body()
        ?: throw IOException("Failed to update user profile")
    localDataSource.updateUser(toUserEntity(updatedUser))
    return updatedUser
}
