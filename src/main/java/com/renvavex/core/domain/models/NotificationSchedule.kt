/*
 * Groups notification timing settings: instant frequency by default, with no days, time range or
 * auto-cancel set.
 */
package com.renvavex.core.domain.models

data class NotificationSchedule(
    val frequency: NotificationFrequency = NotificationFrequency.INSTANT,
    val daysOfWeek: List<Int> = emptyList(),
    val preferedTimeRange: TimeRange? = null,
    val autoCancelTime: String? = null
)
