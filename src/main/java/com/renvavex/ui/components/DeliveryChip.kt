/*
 * Shows a delivery-only filter chip in a lazy list item. The chip displays the caller's flag and
 * reports the flipped value back through the callback. The caller owns the state, so the chip
 * changes only after the new value is passed back in.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.DeliveryChip(
    onlyWithDelivery: Boolean,
    onDeliveryChanged: (Boolean) -> Unit,
) {
    // The click lambda is remembered with both the callback and the flag as keys, so it is rebuilt
    // whenever either changes. With a stale flag, a chip showing true could keep sending true
    // instead of false.
    FilterChip(
        selected = onlyWithDelivery,
        onClick = remember(onDeliveryChanged, onlyWithDelivery) {
            { onDeliveryChanged(!onlyWithDelivery) }
        },
        label = { Text("Доставка") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.LocalShipping,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
            )
        },
    )
}
