package com.renvavex.core.utils

/**
 * Outcome of a service or repository call: the value, an error message, or still loading.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
