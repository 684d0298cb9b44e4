/*
 * Renders a back-arrow icon button as a composable lambda object, and tapping it calls onBack. The
 * auto-mirrored arrow flips in right-to-left layouts, and "Back" is the accessibility description.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AgreementDetailScreenBackButton(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
