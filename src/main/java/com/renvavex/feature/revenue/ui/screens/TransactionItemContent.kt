package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.FinancialTransaction

/**
 * Renders the recent-transactions list item content for a given index.
 */
internal fun TransactionItemContent(
    items: List<FinancialTransaction>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val tx = items[index]
    TransactionItem(tx)
}
