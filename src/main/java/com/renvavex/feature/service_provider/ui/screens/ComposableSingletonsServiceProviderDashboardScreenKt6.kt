/*
 * Provides one shared lambda that draws a small AutoAwesome icon, built once inside the object.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsServiceProviderDashboardScreenKt6 {
    /**
     * The null description leaves the icon decorative. The 16 dp size replaces the icon's default
     * 24 dp so it fits a compact spot.
     */
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        Icon(Icons.Default.AutoAwesome, null, Modifier.size(16.dp))
    }
}
