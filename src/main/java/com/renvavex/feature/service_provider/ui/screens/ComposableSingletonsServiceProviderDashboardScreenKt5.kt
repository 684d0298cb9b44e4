/*
 * Keeps one reusable composable lambda that draws a plus icon.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsServiceProviderDashboardScreenKt5 {
  /**
   * The lambda draws no text, so "Post Service" is the description that accessibility services
   * read for the icon.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
      Icon(Icons.Default.Add, "Post Service")
  }
}
