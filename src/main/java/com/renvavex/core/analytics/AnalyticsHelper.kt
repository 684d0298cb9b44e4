package com.renvavex.core.analytics

import com.renvavex.core.repository.AnalyticsRepository
import javax.inject.Inject

/**
 * Hands analytics events on to the analytics repository.
 */
class AnalyticsHelper @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {
    suspend fun logEvent(event: AnalyticsEvent) {
        analyticsRepository.logEvent(event)
    }
}
