/*
 * Builds the top bar navigation slot: a back-arrow button that calls the given onBack directly and
 * holds no state of its own.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Renders the top bar navigation icon.
 */
internal fun TopBarNavigationIcon(
    onBack: () -> Unit,
): @Composable () -> Unit = {
    IconButton(onClick = onBack) {
        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
