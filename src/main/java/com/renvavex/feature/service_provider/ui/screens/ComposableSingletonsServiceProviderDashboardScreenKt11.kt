/*
 * Holds a single row lambda for a button's content: a star icon, an 8 dp gap, then the label
 * "Subscriptions". The object creates it once, so every caller reads the same lambda instance.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body calls nothing from its RowScope receiver, so the unused-receiver warning is silenced.
 * The icon passes a null description because the text beside it already names the action.
 */
@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsServiceProviderDashboardScreenKt {
  // Content of the "Subscriptions" outlined button.
  @JvmField
  val lambda_9: @Composable RowScope.() -> Unit = {
      Icon(Icons.Default.Star, null)
      Spacer(Modifier.width(8.dp))
      Text("Subscriptions", maxLines = 1)
  }
}
