/*
 * Shows a dropdown-arrow icon button whose tap sets the shared expanded flag to true, opening the
 * category menu.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Trailing icon that opens the ticket-category dropdown menu. */
@Composable
internal fun CategoryToggleButton(expanded: MutableState<Boolean>) {
    // remember without keys builds the action once, so it keeps the expanded state passed at first
    // composition even if a different one is passed later.
    IconButton(onClick = remember { ExpandCategoryMenuAction(expanded) }) {
        Icon(Icons.Default.ArrowDropDown, contentDescription = null)
    }
}
