/*
 * Renders an icon button whose click runs the onBack callback given at construction, with lambda_2
 * as its content.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class PriceSeekerDashboardScreenBackButton(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack, content = ComposableSingletonsPriceSeekerDashboardScreen.lambda_2)
    }
}
