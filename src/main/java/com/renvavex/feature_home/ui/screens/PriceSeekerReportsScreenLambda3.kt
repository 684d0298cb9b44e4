/*
 * Provides a back-arrow icon as stateless composable slot content. The AutoMirrored variant flips
 * in right-to-left layouts, and with no tint the surrounding content color applies.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object PriceSeekerReportsScreenLambda3 :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    
    }
}
