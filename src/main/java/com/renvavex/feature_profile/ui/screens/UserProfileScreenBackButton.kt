/*
 * Wraps a back callback in a composable icon button that shows a back arrow. The caller builds the
 * object with onBack and calls it inside a composition.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class UserProfileScreenBackButton(
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each click runs onBack directly. The container uses the surface color at half opacity,
        // so content underneath stays partly visible.
        IconButton(
            onClick = onBack,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)
            ),
            content = {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
