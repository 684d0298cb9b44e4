package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The bodies that `ComposableSingletons$TransactionHistoryScreenKt` wraps: the title, the subtitle
 * and the list header of the transaction history.
 */

internal object `ComposableSingletons$TransactionHistoryScreenKt$1` {
    val INSTANCE: @Composable () -> Unit = { Text("Transaction History") }
}

internal object `ComposableSingletons$TransactionHistoryScreenKt$2` {
    val INSTANCE: @Composable () -> Unit = { Text("Payouts") }
}

internal object `ComposableSingletons$TransactionHistoryScreenKt$3` {
    val INSTANCE: @Composable LazyItemScope.() -> Unit = { RecentTransactionsHeader() }
}
