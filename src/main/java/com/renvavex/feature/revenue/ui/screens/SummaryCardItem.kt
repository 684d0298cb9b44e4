package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportState

/**
 * Renders the summary card item.
 */
internal fun SummaryCardItem(
    state: State<FinancialReportState>,
): @Composable LazyItemScope.() -> Unit = {
    SummaryCard(state.value.report)
}
