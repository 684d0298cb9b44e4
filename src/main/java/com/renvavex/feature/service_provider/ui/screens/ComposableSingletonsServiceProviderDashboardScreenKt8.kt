/*
 * Supplies one shared row lambda that draws a search icon, an 8 dp spacer and the label "General
 * Search". It is built once in the object and reused by every reader.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Nothing from the RowScope receiver is called, hence the suppression. The icon has no description
 * because the label next to it names the action. maxLines = 1 keeps the label on one line.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsServiceProviderDashboardScreenKt8 {
  // Content of the "General Search" outlined button.
  @JvmField
  val lambda_6: @Composable RowScope.() -> Unit = {
      Icon(Icons.Default.Search, null)
      Spacer(Modifier.width(8.dp))
      Text("General Search", maxLines = 1)
  }
}
