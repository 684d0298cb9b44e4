/*
 * Shows a clear-all action inside a row while the wishlist has items, and sends a ClearWishlist
 * event to the view model when tapped.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.renvavex.feature_home.ui.viewmodels.WishlistEvent
import com.renvavex.feature_home.ui.viewmodels.WishlistUiState
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel

@Composable
fun RowScope.BuyerWishlistScreen4_2(
    uiState: androidx.compose.runtime.State<WishlistUiState>,
    viewModel: WishlistViewModel
) {
    // The state is read on each recomposition, so the button disappears once the list becomes
    // empty, for example right after clearing.
    if (uiState.value.wishlistItems.isNotEmpty()) {
        IconButton(
            onClick = { viewModel.onEvent(WishlistEvent.ClearWishlist) }
        ) {
            Icon(Icons.Outlined.DeleteSweep, "Clear All", tint = MaterialTheme.colorScheme.primary)
        }
    }
}
