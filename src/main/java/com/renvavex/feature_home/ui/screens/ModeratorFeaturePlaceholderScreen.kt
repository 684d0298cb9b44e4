/*
 * Shows a fixed placeholder page: a headline and a body line centered on the screen. It takes no
 * parameters and keeps no state, so it renders the same every time.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ModeratorFeaturePlaceholderScreen() {
    // The Box fills the available space, insets it by 24 dp, and centers the column both
    // horizontally and vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Moderator Feature",
                style = MaterialTheme.typography.headlineMedium
            )

            // Keeps a fixed 16 dp gap between the headline and the body text.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "This moderator feature is under development.",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
