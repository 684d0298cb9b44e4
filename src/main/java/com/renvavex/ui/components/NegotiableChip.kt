/*
 * Shows a negotiable-only filter chip in a lazy list item that mirrors the caller's flag. A tap
 * sends the opposite value to the callback, and the chip redraws only when the caller passes the
 * updated flag back in.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.NegotiableChip(
    onlyNegotiable: Boolean,
    onNegotiableChanged: (Boolean) -> Unit,
) {
    // The remember keys cover the flag as well as the callback. A tap therefore negates the
    // current flag, so false sends true and true sends false, and never negates a value captured
    // in an earlier composition.
    FilterChip(
        selected = onlyNegotiable,
        onClick = remember(onNegotiableChanged, onlyNegotiable) {
            { onNegotiableChanged(!onlyNegotiable) }
        },
        label = { Text("Торг") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.ThumbUp,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
            )
        },
    )
}
