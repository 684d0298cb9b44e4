/*
 * Shows a single line of placeholder text and draws nothing else.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ReviewQueueScreen(onBack: () -> Unit) {
    Text("Review Queue (placeholder)")
}
