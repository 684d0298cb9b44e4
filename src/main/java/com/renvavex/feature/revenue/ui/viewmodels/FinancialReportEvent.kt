/*
 * Closed set of financial report events: events without inputs are singleton objects, and events
 * carrying values are data classes.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import com.renvavex.core.domain.models.TransactionType

sealed class FinancialReportEvent {
    object LoadReport : FinancialReportEvent()
    data class ChangePeriod(val period: FinancialPeriod) : FinancialReportEvent()
    object CalculateProjection : FinancialReportEvent()
    data class UpdateTargetProfit(val profit: Double) : FinancialReportEvent()
    /**
     * Bundles a transaction's type, amount and description into one event value.
     */
    data class RecordExternalTransaction(val type: TransactionType, val amount: Double, val description: String) : FinancialReportEvent()
}
