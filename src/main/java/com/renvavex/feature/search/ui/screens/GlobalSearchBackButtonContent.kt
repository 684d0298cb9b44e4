/*
 * Wraps the supplied back callback in a composable that draws an icon button, so it can be passed
 * as slot content.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class GlobalSearchBackButtonContent(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack, content = `ComposableSingletons$GlobalSearchScreenKt`.INSTANCE.`getLambda_2$search_release`())
    }
}
