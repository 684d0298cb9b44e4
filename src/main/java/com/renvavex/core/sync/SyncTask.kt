/*
 * A queued sync request: area, optional untyped payload, and priority (default 0).
 */
package com.renvavex.core.sync

data class SyncTask(val type: SyncType, val data: Any? = null, val priority: Int = 0)
