/*
 * Shows a single plain text label as the moderation analytics screen.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ModerationAnalyticsScreen(onBack: () -> Unit) { Text("Moderation Analytics (placeholder)") }
