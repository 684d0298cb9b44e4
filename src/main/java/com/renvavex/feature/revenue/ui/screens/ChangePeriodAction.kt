/*
 * Adapts a view model into a period-taking function that can be passed wherever a lambda is
 * expected.
 */
package com.renvavex.feature.revenue.ui.screens

import com.renvavex.feature.revenue.ui.viewmodels.FinancialPeriod
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportEvent
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportViewModel

/**
 * Event submitter for period changes (captures the view model).
 */
internal class ChangePeriodAction(
    private val viewModel: FinancialReportViewModel,
) : (FinancialPeriod) -> Unit by {
    /**
     * Each call sends exactly one ChangePeriod event carrying the given period.
     */
    viewModel.onEvent(FinancialReportEvent.ChangePeriod(it))
}
