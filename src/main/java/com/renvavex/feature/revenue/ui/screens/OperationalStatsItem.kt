package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportState

/**
 * Renders the operational stats item.
 */
internal fun OperationalStatsItem(
    state: State<FinancialReportState>,
): @Composable LazyItemScope.() -> Unit = {
    OperationalStats(state.value.report)
}
