/*
 * Ignores every query change; the text passed in is discarded.
 */
package com.renvavex.ui.components

internal object RenvavexFilterBarOnQueryChange: Function1<String, Unit> {
  override fun invoke(it: String) {
  }
}
