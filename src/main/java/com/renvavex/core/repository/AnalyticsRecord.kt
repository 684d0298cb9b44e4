/*
 * Holds one analytics event for a user, with a timestamp defaulting to current epoch milliseconds.
 */
package com.renvavex.core.repository

data class AnalyticsRecord(
    val id: String,
    val eventName: String,
    val paramsJson: String,
    val timestamp: Long = System.currentTimeMillis(),
    val userId: String
)
