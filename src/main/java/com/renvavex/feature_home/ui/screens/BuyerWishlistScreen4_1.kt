/*
 * Draws a back-arrow icon button that calls onBack when tapped.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun BuyerWishlistScreen4_1(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The "Back" content description labels the icon for screen readers, and the tint follows
        // the theme's onSurface colour.
        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
