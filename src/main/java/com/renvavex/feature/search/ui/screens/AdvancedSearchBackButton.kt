/*
 * Wraps a caller-supplied back callback in an icon button whose content is a shared composable
 * lambda from ComposableSingletons$AdvancedSearchScreenKt.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AdvancedSearchBackButton(
    private val onBack: () -> Unit
) {
    @Composable
    fun Content() {
        IconButton(
            onClick = onBack,
            content = `ComposableSingletons$AdvancedSearchScreenKt`.lambda_2
        )
    }
}
