/*
 * Renders one lazy list item: an ActionCard for requesting a bank loan that calls onNavigateToLoan
 * when clicked, followed by a fixed vertical gap.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BuyerDashboardLoanItem(
    private val onNavigateToLoan: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        ActionCard(
            title = "Request Bank Loan",
            description = "Use your signed agreement as collateral for instant financing",
            icon = Icons.Filled.AccountBalance,
            onClick = onNavigateToLoan,
        )
        // The spacer is part of the same item, so the 12 dp gap moves with this card wherever the
        // list places it.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
