/*
 * Renders an icon-only button for a lazy list item that calls the caller's clear callback on tap
 * and keeps no state of its own.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.ClearFiltersButton(
    onClearFilters: () -> Unit,
) {
    IconButton(
        onClick = onClearFilters,
    ) {
        // The content description is the only label that accessibility services get, since the
        // button shows no text.
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Очистить фильтры",
        )
    }
}
