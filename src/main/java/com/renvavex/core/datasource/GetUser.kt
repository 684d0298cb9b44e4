/*
 * Fetches a user by id, saves a converted copy to local storage and then returns the network
 * response.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.UserResponse
import java.io.IOException

internal class GetUser(
    private val userId: String,
    private val remoteDataSource: RemoteDataSourceImpl
) {
    suspend operator fun invoke(): UserResponse {
        val apiService = RetrofitClient.apiService
        // A null body throws before anything is written, so the local store only ever gets a user
        // that was actually received.
        val response = apiService.getUser(userId).body()?: throw IOException("User not found")
        remoteDataSource.localDataSource.insertUser(remoteDataSource.toUserEntity(response))
        return response
    }
}
