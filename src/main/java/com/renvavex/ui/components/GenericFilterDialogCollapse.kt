/*
 * Closes the category dropdown; the field uses it as the dropdown's dismiss handler.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogCollapse(private val expanded: MutableState<Boolean>): Function0<Unit> {
  override fun invoke() {
    expanded.value = false
  }
}
