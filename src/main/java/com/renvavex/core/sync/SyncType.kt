/*
 * Areas a SyncTask or enqueueTask call can name, including a combined ALL value.
 */
package com.renvavex.core.sync

enum class SyncType { USER_DATA, NOTIFICATIONS, AGREEMENTS, SUBSCRIPTIONS, ALL }
