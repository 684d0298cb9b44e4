/*
 * Draws a back-arrow icon button that runs the supplied onBack callback when clicked. The
 * auto-mirrored icon flips for right-to-left layouts, and "Back" is its accessibility description.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class LocationSelectionBackButtonContent(
    private val onBack: () -> Unit
) {
    @Composable
    fun Content() {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
