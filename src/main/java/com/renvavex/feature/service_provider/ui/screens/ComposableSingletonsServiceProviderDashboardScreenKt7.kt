/*
 * Holds one shared lambda that draws a small star icon.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsServiceProviderDashboardScreenKt7 {
    /**
     * The fixed 16 dp size shrinks it from the default 24 dp. With a null description, screen
     * readers treat it as decoration and skip it.
     */
    @JvmField
    val lambda_5: @Composable () -> Unit = {
        Icon(Icons.Default.Star, null, Modifier.size(16.dp))
    }
}
