/*
 * Does nothing with the Boolean it receives; calls have no effect.
 */
package com.renvavex.ui.components

internal object RenvavexFilterBarOnToggleTwo: Function1<Boolean, Unit> {
  override fun invoke(it: Boolean) {
  }
}
