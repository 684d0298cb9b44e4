package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Builds lazy-list content for the provider earnings screen.
 *
 * @param transactions transaction history for the provider.
 * @param totalCompleted completed earnings total.
 * @param pendingEscrow pending escrow total.
 * @param payoutAccount payout account label.
 * @param showPayoutDialog payout dialog visibility flag.
 * @return Content builder that fills the earnings lazy list.
 */
internal fun providerEarningsListContent(
    transactions: List<ProviderTransaction>,
    totalCompleted: Double,
    pendingEscrow: Double,
    payoutAccount: String,
    showPayoutDialog: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    item {
        // The completed-jobs figure is the number of transactions passed in, with no status
        // filter, so an empty list shows zero.
        EarningsSummaryCard(
            totalCompleted = totalCompleted,
            pendingEscrow = pendingEscrow,
            completedJobs = transactions.size
        )
    }
    item {
        // Editing only sets the shared flag to true; the dismiss and confirm actions are what set
        // it back to false.
        PayoutAccountCard(
            payoutAccount = payoutAccount,
            onEditPayout = { showPayoutDialog.value = true }
        )
    }
    item { TransactionHistoryTitle() }
    items(count = transactions.size) { index ->
        TransactionItem(transaction = transactions[index])
    }
}
