/*
 * Provides a shared back-arrow icon lambda. The auto-mirrored vector flips in right-to-left
 * layouts.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The "Back" description is what screen readers announce.
 */
internal object ComposableSingletonsServiceProviderDashboardScreenKt4 {
  // Back navigation icon.
  @JvmField
  val lambda_2: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
  }
}
