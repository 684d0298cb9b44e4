/*
 * Builds the read-only category field and its dropdown inside an ExposedDropdownMenuBox; both
 * share the category and expanded states, so menu choices update the text and icon.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun ExposedDropdownMenuBoxScope.GenericFilterDialogField(category: MutableState<String?>, expanded: MutableState<Boolean>, categories: List<String>) {
  // A null category displays as "All Categories"; typed edits are discarded because the value
  // changes only through menu items.
  OutlinedTextField(value = category.value ?: "All Categories", onValueChange = GenericFilterDialogIgnoreText, modifier = Modifier.menuAnchor().fillMaxWidth(), readOnly = true, trailingIcon = { GenericFilterDialogTrailingIcon(expanded) })
  // remember keeps one collapse handler across recompositions.
  ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = remember { GenericFilterDialogCollapse(expanded) }, content = { GenericFilterDialogMenuItems(categories, category, expanded) })
}
