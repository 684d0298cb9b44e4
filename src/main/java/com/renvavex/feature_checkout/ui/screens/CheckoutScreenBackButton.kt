/*
 * Draws a tappable outlined back-arrow icon that runs the caller's onBack lambda on each click,
 * holding no state of its own.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun CheckoutScreenBackButton(onBack: () -> Unit) {
    // The icon has a null contentDescription, so accessibility services get no text label for this
    // button.
    IconButton(
        onClick = onBack,
        content = { Icon(Icons.Outlined.ArrowBack, contentDescription = null) }
    )
}
