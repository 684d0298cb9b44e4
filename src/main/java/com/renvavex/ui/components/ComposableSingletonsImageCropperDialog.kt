/*
 * Holds six fixed pieces of cropper controls as vals on a singleton object, so each lambda is
 * built once when the object initialises and the same instance is reused on every call. The first
 * four draw a single icon each; the last two take a RowScope receiver so they can be passed
 * wherever row content is expected.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Shared, capture-free composable contents used by the image cropper dialog.
internal object `ComposableSingletons$ImageCropperDialogKt` {
  val lambda_1: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "Cancel", tint = Color.White)
  }

  /**
   * Unlike the fixed white icons, the confirm tint is read from MaterialTheme inside the lambda,
   * so it follows the theme in effect where the lambda is invoked.
   */
  val lambda_2: @Composable () -> Unit = {
    Icon(Icons.Default.Check, "Confirm", tint = MaterialTheme.colorScheme.primary)
  }

  val lambda_3: @Composable () -> Unit = {
    Icon(Icons.Default.Remove, "Zoom Out", tint = Color.White)
  }

  val lambda_4: @Composable () -> Unit = {
    Icon(Icons.Default.Add, "Zoom In", tint = Color.White)
  }

  /**
   * The icon has no content description because the Text label beside it names the action; the 4dp
   * Spacer separates the 18dp icon from that label.
   */
  val lambda_5: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.RotateRight,
        null,
        Modifier.size(18.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text("Rotate", style = MaterialTheme.typography.labelMedium)
  }

  /**
   * Label only, in the same labelMedium style as the rotate content so the two read alike.
   */
  val lambda_6: @Composable RowScope.() -> Unit = {
    Text("Reset", style = MaterialTheme.typography.labelMedium)
  }
}
