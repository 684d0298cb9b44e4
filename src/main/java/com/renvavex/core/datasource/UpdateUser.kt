/*
 * Updates a user's name, phone number and profile image on the server, then copies the version the
 * server returns into local storage.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.UserResponse
import com.renvavex.core.network.models.UpdateUserRequest
import java.io.IOException

/**
 * Delegate for [RemoteDataSourceImpl.updateUser].
 */
internal suspend fun RemoteDataSourceImpl.updateUser(userId: String, user: UserResponse): UserResponse {
    val request = UpdateUserRequest(
        name = user.name,
        phoneNumber = user.phoneNumber,
        profileImage = user.profileImage
    )
    // If the body is null, this throws IOException, so nothing is written to local storage.
    val updatedUser = RetrofitClient.apiService.updateUser(userId, request).body()
        ?: throw IOException("Failed to update user")
    val updatedEntity = toUserEntity(updatedUser)
    localDataSource.updateUser(updatedEntity)
    return updatedUser
}
