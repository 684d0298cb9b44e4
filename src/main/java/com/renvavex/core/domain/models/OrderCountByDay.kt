package com.renvavex.core.domain.models

/**
 * Order count for a given [day] label.
 */
data class OrderCountByDay(val day: String, val count: Int)
