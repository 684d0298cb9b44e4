/*
 * Builds the wishlist's lazy list content as a function object that can be passed wherever a
 * LazyListScope content lambda is expected. Each invocation emits one leading item from
 * BuyerWishlistScreen6_1_1_1, then one card per product in the current UI state. Card callbacks
 * route clicks, removal, comparison and add-to-cart to the injected handlers, and add-to-cart also
 * gives haptic feedback and shows a snackbar.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renvavex.core.domain.models.Product
import com.renvavex.feature_home.ui.viewmodels.WishlistUiState
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WishlistItemsBuilder(
    private val uiState: State<WishlistUiState>,
    private val onCompareClick: () -> Unit,
    private val onProductClick: (String) -> Unit,
    private val viewModel: WishlistViewModel,
    private val haptic: HapticFeedback,
    private val hapticType: HapticFeedbackType.Companion,
    private val onAddToCart: (Product) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { BuyerWishlistScreen6_1_1_1(uiState) }

        // Keys items by product id so each item's state follows its product across removals;
        // duplicate ids in the list make Compose throw.
        lazyListScope.items(
            items = uiState.value.wishlistItems,
            key = { it.id }
        ) { product ->
            WishlistItemCard(
                product = product,
                onClick = { onProductClick(product.id) },
                onRemove = BuyerWishlistScreen6_1_1_3_2(viewModel, product),
                onCompare = onCompareClick,
                onAddToCart = {
                    haptic.performHapticFeedback(hapticType.LongPress)
                    onAddToCart(product)
                    scope.launch {
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                        // given scope instead of blocking the click handler.
                        snackbarHostState.showSnackbar("${product.name} added to cart")
                    }
                }
            )
        }
    }
}
