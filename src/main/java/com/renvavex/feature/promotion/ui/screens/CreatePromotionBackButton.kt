/*
 * Renders a back-arrow icon button that calls the caller's onBack lambda when tapped, so the
 * navigation itself is left to the caller.
 */
package com.renvavex.feature.promotion.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun CreatePromotionBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The description gives screen readers a label for the icon.
        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
    }
}
