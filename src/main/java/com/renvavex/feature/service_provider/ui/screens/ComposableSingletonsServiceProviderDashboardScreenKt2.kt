/*
 * Supplies one shared row lambda that draws a video camera icon, an 8 dp spacer and the label "Go
 * Live". The object keeps it, so it is built once and reused.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * No RowScope member such as weight is used, hence the suppression. maxLines = 1 stops the label
 * from wrapping when the row is narrow.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsServiceProviderDashboardScreenKt2 {
  // Content of the "Go Live" button.
  @JvmField
  val lambda_10: @Composable RowScope.() -> Unit = {
      Icon(Icons.Default.Videocam, null)
      Spacer(Modifier.width(8.dp))
      Text("Go Live", maxLines = 1)
  }
}
