/*
 * Shows a back-arrow icon button that calls the given onBack on each click; the "Back" content
 * description labels it for accessibility services.
 */
package com.renvavex.feature.payment.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun PromotionFeeBackButton(onBack: () -> Unit) {
    IconButton(
        onClick = onBack
    ) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back") }
}
