/*
 * Supplies a white search icon as composable slot content; its null contentDescription treats it
 * as decorative, so accessibility services skip it.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PriceSeekerReportsScreenLambda5 :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            tint = Color.White
                        )
                    
    }
}
