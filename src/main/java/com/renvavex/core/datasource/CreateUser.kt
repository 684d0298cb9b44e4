/*
 * Registers a user remotely, caches the server's returned user locally, and returns that same
 * response.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.UserResponse
import com.renvavex.core.network.models.CreateUserRequest

import java.io.IOException

suspend fun RemoteDataSourceImpl.createUser(user: UserResponse): UserResponse {
    // Only these six fields of user are sent; any others are dropped.
    val request = CreateUserRequest(user.id, user.email, user.name, user.phoneNumber, user.userType, user.purchasePurpose)
    // A missing body throws before the local insert, so a failed call leaves no local user.
    val response = RetrofitClient.apiService.createUser(request).body() ?: throw IOException("Failed to create user")
    localDataSource.insertUser(toUserEntity(response))
    return response
}
