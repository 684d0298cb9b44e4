/*
 * Immutable snapshot of the financial report state, with defaults that describe a fresh, empty
 * start.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import com.renvavex.core.domain.models.FinancialReport
import com.renvavex.core.domain.models.NotificationROI
import com.renvavex.core.domain.models.ProfitProjection

/**
 * Report, ROI and projection are null by default; the period starts as monthly and the target
 * profit as 5000.0.
 */
data class FinancialReportState(
    val report: FinancialReport? = null,
    val notificationRoi: NotificationROI? = null,
    val profitProjection: ProfitProjection? = null,
    val selectedPeriod: FinancialPeriod = FinancialPeriod.MONTHLY,
    val isLoading: Boolean = false,
    val error: String? = null,
    val targetProfit: Double = 5000.0
)
