package com.renvavex.core.analytics

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends analytics events to the platform log. No outside analytics service is linked.
 */
@Singleton
class AnalyticsManager @Inject constructor() {
    fun logEvent(event: AnalyticsEvent) {
        Log.d("Analytics", "${event.name} ${event.params}")
    }
}
