/*
 * Makes the chosen category the selection and closes the dropdown, so one tap both picks and
 * dismisses.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogSelectCategory(private val cat: String, private val category: MutableState<String?>, private val expanded: MutableState<Boolean>): Function0<Unit> {
  override fun invoke() {
    category.value = cat
    expanded.value = false
  }
}
