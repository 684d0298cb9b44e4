/*
 * Shows one category name as plain text for a dropdown menu entry.
 */
package com.renvavex.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun GenericFilterDialogCategoryLabel(cat: String) {
  Text(text = cat)
}
