/*
 * Outcome of one sync call; failure() always reports zero items, and both factories require a
 * message.
 */
package com.renvavex.core.sync

data class SyncResult(
    val isSuccess: Boolean,
    val itemsSynced: Int = 0,
    val message: String
) {
    companion object {
        fun success(itemsSynced: Int, message: String) = SyncResult(true, itemsSynced, message)
        fun failure(message: String) = SyncResult(false, 0, message)
    }
}
