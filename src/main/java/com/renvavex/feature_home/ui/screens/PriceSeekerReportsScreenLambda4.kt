/*
 * Draws placeholder text for a search field as composable slot content; white at 60% alpha dims it
 * so it reads as a hint rather than entered text.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PriceSeekerReportsScreenLambda4 :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
                        Text(
                            "Search by name, type, location...",
                            color = Color.White.copy(alpha = 0.6f)
                        )
                    
    }
}
