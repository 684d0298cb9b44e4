/*
 * Fills a lazy list with a summary card, a stats card and a header, then one row per transaction.
 * The report is read from state each time the builder runs.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportState

/**
 * Builds the summary, stats and transaction items.
 */
internal class LazyColumnContent(
    private val state: State<FinancialReportState>,
) : (LazyListScope) -> Unit by { scope -> scope.run {
    item(content = SummaryCardItem(state))
    item(content = OperationalStatsItem(state))
    item { RecentTransactionsHeader() }

    // A null report or a null transaction list adds no rows after the header.
    state.value.report?.transactions?.let { txs ->
        items(
            count = txs.size,
            key = null,
            contentType = ItemContentTypeLookup(NullKeyFactory, txs),
            itemContent = TransactionItemContent(txs),
        )
    }
} }
