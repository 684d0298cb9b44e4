/*
 * Shows a padded full-screen box with a centred headline saying the deliverer feature is coming
 * soon.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DelivererFeaturePlaceholderScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Colour and typography both come from MaterialTheme, so the headline follows whichever
        // theme encloses this screen.
        Text(
            text = "Deliverer Feature \u2013 Coming Soon",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
