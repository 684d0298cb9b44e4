/*
 * Supplies a light-blue Download icon as parameterless composable slot content; "Download Report"
 * is what accessibility services announce for it.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PriceSeekerReportsScreenLambda2 :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
                Icon(
                    imageVector = Icons.Default.Download,
                    contentDescription = "Download Report",
                    tint = Color(0xFF4CC9F0)
                )
            
    }
}
