/*
 * Writes the requested open or closed state straight into the shared expanded flag.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogExpandedChange(private val expanded: MutableState<Boolean>): Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
    expanded.value = it
  }
}
