/*
 * Stores the raw max text unparsed; Apply converts it to a number later.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogMaxChange(private val max: MutableState<String>): Function1<String, Unit> {
  override fun invoke(it: String) {
    max.value = it
  }
}
