package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * ============================================================================
 * BACK ACTION
 * ============================================================================
 */

/**
 * Composable for the back/close button in the top app bar.
 *
 * Renders an icon button that invokes [onBack] when clicked.
 *
 * @param onBack Callback invoked when the button is clicked.
 */
internal class BuyerSearchBackButton(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click is passed unchanged to onBack; no navigation happens here.
        IconButton(onClick = onBack) {
            // The icon shows a close mark but is announced to screen readers as Back.
            Icon(imageVector = Icons.Default.Close, contentDescription = "Back")
        }
    }
}
