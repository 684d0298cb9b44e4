/*
 * Draws an icon button with the filled back-arrow icon, described as Back for accessibility, and
 * runs the supplied callback when tapped.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import kotlin.Unit

private class OrdersBackButton(
    private val onBack: Function0<Unit>,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack, content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back") })
    }
}
