/*
 * Wraps a back-arrow icon button as a callable composable object; invoking it inside a composition
 * draws the button, and each tap calls the supplied onBack lambda.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButton(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
