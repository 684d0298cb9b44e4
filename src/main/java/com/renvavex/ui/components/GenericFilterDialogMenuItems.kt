/*
 * Fills the category dropdown with an "All Categories" entry followed by one entry per category,
 * in list order.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.GenericFilterDialogMenuItems(categories: List<String>, category: MutableState<String?>, expanded: MutableState<Boolean>) {
  DropdownMenuItem(text = { Text("All Categories") }, onClick = remember { GenericFilterDialogClearCategory(category, expanded) })
  for (cat in categories) {
    // Keying remember on cat rebuilds the handler if the category at this position changes; an
    // empty list leaves only "All Categories".
    DropdownMenuItem(text = { GenericFilterDialogCategoryLabel(cat) }, onClick = remember(cat) { GenericFilterDialogSelectCategory(cat, category, expanded) })
  }
}
