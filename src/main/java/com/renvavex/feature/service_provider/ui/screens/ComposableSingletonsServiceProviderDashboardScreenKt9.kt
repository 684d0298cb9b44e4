/*
 * Keeps a reusable button-row lambda: a FilterList icon, an 8 dp gap and the label "Search in all
 * users". It is created once in the object.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The receiver is unused, so the warning is silenced. This is the longest label of these rows, and
 * maxLines = 1 makes a narrow button cut it off rather than wrap to a second line.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsServiceProviderDashboardScreenKt9 {
  // Content of the "Search in all users" outlined button.
  @JvmField
  val lambda_7: @Composable RowScope.() -> Unit = {
      Icon(Icons.Default.FilterList, null)
      Spacer(Modifier.width(8.dp))
      Text("Search in all users", maxLines = 1)
  }
}
