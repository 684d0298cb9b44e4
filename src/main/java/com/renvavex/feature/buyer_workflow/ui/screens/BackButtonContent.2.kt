package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Composable lambda for back button.
 */
internal class BackButtonContent(
    private val onBack: () -> Unit
) {
    /**
     * The class holds onBack and passes it straight to IconButton. "Back" is the label that
     * accessibility services read out.
     */
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
    }
}
