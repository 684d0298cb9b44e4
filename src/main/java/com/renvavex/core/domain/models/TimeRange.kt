/*
 * Pairs a start and an end time kept as plain strings, with no parsing or ordering check.
 */
package com.renvavex.core.domain.models

data class TimeRange(
    val startTime: String,
    val endTime: String
)
