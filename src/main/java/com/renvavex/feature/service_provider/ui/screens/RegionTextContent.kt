/*
 * Composable wrapper that renders the stored region string as a plain Material 3 Text.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
private class RegionTextContent(
    private val region: String
) {
    @Composable
    operator fun invoke() {
        Text(text = region)
    }
}
