/*
 * Composable that shows only a placeholder text line; onBack is not called in its body.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun UserReportsScreen(onBack: () -> Unit) {
    Text("User Reports Screen (Placeholder)")
}
