package com.renvavex.core.domain.models

import java.util.Date

/**
 * A period from start to end.
 */
data class DateRange(
    val start: Date,
    val end: Date
)
