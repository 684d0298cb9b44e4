/*
 * Declares how analytics events are logged and read back as flows of records.
 */
package com.renvavex.core.repository

import com.renvavex.core.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.Flow

interface AnalyticsRepository {
    suspend fun logEvent(event: AnalyticsEvent)
    fun getEventsByUser(userId: String): Flow<List<AnalyticsRecord>>
    /**
     * Filters by event name within a single user.
     */
    fun getEventsByType(eventName: String, userId: String): Flow<List<AnalyticsRecord>>
}
