/*
 * Holds return-on-investment figures for notifications; it computes none of them.
 */
package com.renvavex.core.domain.models

data class NotificationROI(
    val currentSpend: Double,
    val notificationCount: Int,
    val conversionRate: Double,
    val averageSaleValue: Double,
    val estimatedRevenue: Double,
    val netProfit: Double
)
