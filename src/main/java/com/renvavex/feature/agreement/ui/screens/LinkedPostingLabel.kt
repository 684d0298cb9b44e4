/*
 * A composable that shows "Linked to verified posting" in the theme's primary colour, but only
 * when it is built with isProductLinked true.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LinkedPostingLabel(private val isProductLinked: Boolean) {
    @Composable
    operator fun invoke() {
        // When there is no link, nothing is emitted, so the label takes no space.
        if (isProductLinked) {
            Text(
                "Linked to verified posting",
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
