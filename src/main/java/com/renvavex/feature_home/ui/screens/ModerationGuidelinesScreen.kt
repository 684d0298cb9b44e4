/*
 * Fills the available space with a Box and centres one text label as the moderation guidelines
 * screen.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ModerationGuidelinesScreen(onBack: () -> Unit) {
    // fillMaxSize gives the Box the whole area, so Center alignment puts the label in its middle.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("Moderation Guidelines Screen – Placeholder")
    }
}
