/*
 * Deletes a user on the server, then from local storage.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient

suspend fun RemoteDataSourceImpl.deleteUser(userId: String) {
    RetrofitClient.apiService.deleteUser(userId)
    localDataSource.deleteUser(userId)
}
