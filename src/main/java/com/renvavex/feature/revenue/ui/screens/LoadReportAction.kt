/*
 * Adapts a view model into a no-argument callback that asks it to load the report again.
 */
package com.renvavex.feature.revenue.ui.screens

import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportEvent
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportViewModel

/**
 * Retry callback for the error state.
 */
internal class LoadReportAction(
    private val viewModel: FinancialReportViewModel,
) : () -> Unit by {
    viewModel.onEvent(FinancialReportEvent.LoadReport)
}
