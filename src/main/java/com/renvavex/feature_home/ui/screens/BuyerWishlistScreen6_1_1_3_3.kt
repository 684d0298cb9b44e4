/*
 * An add-to-cart action for one product: it gives long-press haptic feedback, calls onAddToCart,
 * then shows a confirming snackbar.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renvavex.core.domain.models.Product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BuyerWishlistScreen6_1_1_3_3(
    val haptic: HapticFeedback,

        val onAddToCart: (Product) -> Unit,

        val product: Product,

        val scope: CoroutineScope,

        val snackbarHostState: SnackbarHostState
) : Function0<Unit> {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onAddToCart(product)
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and invoke returns at once.
        scope.launch {
            snackbarHostState.showSnackbar("Added ${product.name} to cart")
        }
    }
}
