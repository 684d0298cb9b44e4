/*
 * Renders the wishlist's item count as a list item, such as "3 Items Saved".
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature_home.ui.viewmodels.WishlistUiState

@Composable
fun LazyItemScope.BuyerWishlistScreen6_1_1_1(
    uiState: State<WishlistUiState>
) {
    // The size comes from the current state value, so the label updates whenever the wishlist list
    // changes.
    Text(
        text = "${uiState.value.wishlistItems.size} Items Saved",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
