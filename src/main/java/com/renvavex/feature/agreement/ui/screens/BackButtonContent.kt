/*
 * A composable whose IconButton calls onBack when clicked and draws backIconContent as its
 * content.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack, content = backIconContent)
    }
}
