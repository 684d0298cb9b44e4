/*
 * Top-bar icon button with an arrow that flips for right-to-left layouts. It is labelled Back for
 * accessibility and hands clicks straight to onBack.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Back navigation button in the management top bar.
 */
@Composable
private fun ProductManagementBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
