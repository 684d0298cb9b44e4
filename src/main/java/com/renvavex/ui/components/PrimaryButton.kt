/*
 * Draws a 48dp filled button that swaps its label for a small spinner while a task is running.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The filled main action of a screen. While isLoading it shows a spinner and takes no taps.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // The effective enabled flag is enabled && !isLoading. For example, enabled = true with
    // isLoading = true gives false, so taps are dropped and the button takes its disabled colours
    // until loading ends.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled && !isLoading,
        shape = MaterialTheme.shapes.medium,
    ) {
        // Only one child is composed. The height is fixed at 48dp but the width still follows the
        // content, so the button can narrow to the 20dp spinner while loading unless the caller's
        // modifier sets a width.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text = text, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
        }
    }
}
