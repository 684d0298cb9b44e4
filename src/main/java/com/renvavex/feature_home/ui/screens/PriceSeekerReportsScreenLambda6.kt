/*
 * Renders a bold section heading as the content of one lazy-list item. The object implements the
 * composable function type that takes LazyItemScope, so it can be passed straight to a list's item
 * builder.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object PriceSeekerReportsScreenLambda6 :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
                item: LazyItemScope
            ) {
                // White at 80% alpha sets this heading slightly below full-white titles in
                // emphasis.
                Text(
                    "Available Market Records",
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.White.copy(alpha = 0.8f),
                    fontWeight = FontWeight.Bold
                )
            }
}
