/*
 * Shows only a placeholder text line for the flagged content screen.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun FlaggedContentScreen(onBack: () -> Unit) {
    Text("Flagged Content (placeholder)")
}
