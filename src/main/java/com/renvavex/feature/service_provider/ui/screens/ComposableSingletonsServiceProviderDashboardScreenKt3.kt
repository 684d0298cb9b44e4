/*
 * Keeps a reusable button-row lambda: a TravelExplore icon, an 8 dp gap and the label "Search &
 * Match". It is created once inside the object and read from there.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The receiver stays unused, so the warning is suppressed. The icon has a null description because
 * the label beside it names the action. One line keeps the button height fixed.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsServiceProviderDashboardScreenKt3 {
  // Content of the "Search & Match" outlined button.
  @JvmField
  val lambda_11: @Composable RowScope.() -> Unit = {
      Icon(Icons.Default.TravelExplore, null)
      Spacer(Modifier.width(8.dp))
      Text("Search & Match", maxLines = 1)
  }
}
