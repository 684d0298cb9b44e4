/*
 * Draws the dropdown's standard trailing icon, reading expanded so the icon recomposes when the
 * menu opens or closes.
 */
package com.renvavex.ui.components

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun GenericFilterDialogTrailingIcon(expanded: MutableState<Boolean>) {
  ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
