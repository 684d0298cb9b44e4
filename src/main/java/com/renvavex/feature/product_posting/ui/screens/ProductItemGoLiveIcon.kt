package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.renvavex.core.domain.models.Product

/**
 * Renders the go-live status icon for one product management row.
 *
 * The icon is tinted red while the product is live.
 */
@Composable
private fun ProductItemGoLiveIcon(product: Product) {
    // Only the live state uses a fixed red; otherwise the theme outline color is used, so it
    // follows the active color scheme.
    Icon(
        imageVector = Icons.Filled.RadioButtonChecked,
        contentDescription = "Go Live",
        tint = if (product.isLive) Color.Red else MaterialTheme.colorScheme.outline
    )
}
