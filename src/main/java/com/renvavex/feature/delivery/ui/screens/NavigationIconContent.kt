/*
 * Draws a back-arrow icon button that calls the given back callback when tapped, so a screen's top
 * bar can use it as its navigation icon.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class NavigationIconContent(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, null) }
    }
}
