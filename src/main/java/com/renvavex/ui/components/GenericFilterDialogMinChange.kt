/*
 * Stores the raw min text unparsed; Apply converts it to a number later.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogMinChange(private val min: MutableState<String>): Function1<String, Unit> {
  override fun invoke(it: String) {
    min.value = it
  }
}
