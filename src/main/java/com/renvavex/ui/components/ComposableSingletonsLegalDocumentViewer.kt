package com.renvavex.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Shared, capture-free composable contents used by the legal document viewer.
internal object `ComposableSingletons$LegalDocumentViewerKt` {
  /**
   * The auto-mirrored arrow flips in right-to-left layouts; "Back" is what accessibility services
   * announce.
   */
  val lambda_1: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
  }
}
