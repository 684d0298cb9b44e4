/*
 * Models sync state as a sealed hierarchy where only Success carries a payload; the other states
 * are typed Nothing and, through out-variance, fit any SyncStatus<T>.
 */
package com.renvavex.core.sync

sealed class SyncStatus<out T> {
    object Idle : SyncStatus<Nothing>()
    object Syncing : SyncStatus<Nothing>()
    data class Progress(val current: Int, val total: Int) : SyncStatus<Nothing>()
    data class Success<T>(val data: T, val timestamp: Long) : SyncStatus<T>()
    data class Error(val message: String, val exception: Exception? = null) : SyncStatus<Nothing>()

    companion object {
        fun <T> success(data: T, timestamp: Long): SyncStatus<T> = Success(data, timestamp)
    }
}
