package com.renvavex.core.domain.models

/**
 * Every field is required, with no default values, unlike ProductStats.
 */
data class ProfitProjection(
    /** Target profit */
    val targetProfit: Double,
    /** Recommended amount to spend on notifications */
    val recommendedNotificationSpend: Double,
    /** Recommended number of notifications */
    val recommendedNotificationCount: Int,
    /** Number of notifications needed to break even */
    val breakEvenNotifications: Int
)
