package com.renvavex.core.network

/**
 * Result of a remote call made through RemoteDataSource: the parsed body, or an error message.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Error(val message: String) : ApiResponse<Nothing>()
}
