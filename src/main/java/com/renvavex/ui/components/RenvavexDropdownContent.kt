/*
 * Fills a Compose dropdown column with menu rows, and each row closes the menu by setting the
 * shared expanded state to false.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Menu entries: a single placeholder entry when there is nothing to pick, otherwise one entry per item.
@Composable
internal fun ColumnScope.RenvavexDropdownContent(
  items: List<String>,
  expanded: MutableState<Boolean>,
  onItemSelected: (String) -> Unit
) {
  // Tapping the placeholder row only closes the menu and never calls onItemSelected.
  if (items.isEmpty()) {
    DropdownMenuItem(
      text = { RenvavexDropdownEmptyText() },
      onClick = remember { { expanded.value = false } }
    )
  } else {
    // Duplicate strings each get their own row, and each reports the same value.
    items.forEach { item ->
      DropdownMenuItem(
        text = { RenvavexDropdownItemText(item) },
        onClick = remember(onItemSelected, item) {
          {
            // The callback runs before the menu closes, so it still sees expanded as true.
            onItemSelected(item)
            expanded.value = false
          }
        }
      )
    }
  }
}
