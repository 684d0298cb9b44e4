/*
 * Reads the dialog's filter state on invoke and passes it, normalized, to onApply.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class GenericFilterDialogApply(private val onApply: (String?, Double?, Double?, String?) -> Unit, private val category: MutableState<String?>, private val min: MutableState<String>, private val max: MutableState<String>, private val location: MutableState<String>): Function0<Unit> {
    override fun invoke() {
      // Text such as "12.5" becomes 12.5, while "" or "abc" become null; a blank location also
      // becomes null.
      onApply(
          category.value,
          min.value.toDoubleOrNull(),
          max.value.toDoubleOrNull(),
          location.value.ifBlank { null },
      )
    }
}
