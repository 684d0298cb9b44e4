package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * ============================================================================
 * TOP APP BAR ACTIONS
 * ============================================================================
 */

/**
 * Action composables for the top app bar.
 *
 * Implements the RowScope.() -> Unit interface to allow placing icon buttons
 * in the actions slot of TopAppBar. Provides:
 * - Shopping cart icon: Invokes the cart callback
 * - Lock icon: Shows the subscription dialog
 *
 * @param onViewCart Callback invoked when the cart icon is clicked.
 * @param viewModel The BuyerSearchViewModel managing filter state.
 */
internal class BuyerSearchTopBarActions(
    private val onViewCart: () -> Unit,
    private val viewModel: BuyerSearchViewModel,
) : @Composable (RowScope) -> Unit {

    /**
     * Renders the action icons.
     *
     * Two icon buttons:
     * 1. Cart icon
     * 2. Lock icon
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A cart click goes straight to the caller's callback; this bar does nothing else with it.
        IconButton(onClick = onViewCart) {
            Icon(
                imageVector = Icons.Default.ShoppingCart,
                contentDescription = "Shopping Cart",
            )
        }

        // A new action object is built on every recomposition; it keeps only the view model
        // reference, so this carries no state between frames.
        IconButton(onClick = ToggleSubscriptionDialogAction(viewModel)) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = "Subscription",
            )

        }
    }
}
