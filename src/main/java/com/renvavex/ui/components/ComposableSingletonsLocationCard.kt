/*
 * Keeps one edit-icon lambda on a singleton object, so it is built once and reused on every call.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared, capture-free composable contents used by the location card.
internal object `ComposableSingletons$LocationCardKt` {
  /**
   * Arguments are positional: the string is the content description, then a 16dp size modifier,
   * then the theme's primary color as the tint.
   */
  val lambda_1: @Composable () -> Unit = {
    Icon(
        Icons.Default.Edit,
        "Edit Location",
        Modifier.size(16.dp),
        MaterialTheme.colorScheme.primary,
    )
  }
}
