package com.renvavex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared, capture-free composable contents used by the loading indicator.
internal object `ComposableSingletons$LoadingIndicatorKt` {
  /**
   * Holds no state, so one shared 48.dp instance serves every use.
   */
  val lambda_1: @Composable () -> Unit = {
    LoadingIndicator(size = 48.dp)
  }
}
