/*
 * Copies each location edit into state; Apply later turns blank text into null.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogLocationChange(private val location: MutableState<String>): Function1<String, Unit> {
  override fun invoke(it: String) {
    location.value = it
  }
}
