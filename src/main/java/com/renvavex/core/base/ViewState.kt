package com.renvavex.core.base

/**
 * Represents the different states of a UI component.
 * Used for handling Loading, Success, and Error states.
 */
sealed class ViewState<out T> {
    /** The data is currently being fetched or processed. */
    object Loading : ViewState<Nothing>()

    /** The operation was successful and carries [data] of type [T]. */
    data class Success<T>(val data: T) : ViewState<T>()

    /** An error occurred during the operation. */
    data class Error(val message: String) : ViewState<Nothing>()

    /** The data was successfully processed but is empty. */
    object Empty : ViewState<Nothing>()
}
