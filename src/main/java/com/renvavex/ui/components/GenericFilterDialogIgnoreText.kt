/*
 * Discards typed text, leaving the read-only category field's value unchanged.
 */
package com.renvavex.ui.components

internal object GenericFilterDialogIgnoreText: Function1<String, Unit> {
  override fun invoke(it: String) {
  }
}
