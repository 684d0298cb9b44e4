/*
 * Resets the category to null, which the field shows as "All Categories", and closes the dropdown.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogClearCategory(private val category: MutableState<String?>, private val expanded: MutableState<Boolean>): Function0<Unit> {
  override fun invoke() {
    category.value = null
    expanded.value = false
  }
}
