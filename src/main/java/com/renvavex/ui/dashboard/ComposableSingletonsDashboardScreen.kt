/*
 * Holds fixed composable lambdas: three text labels, the first in bold, and a buyer dashboard
 * whose profile navigation does nothing.
 */
package com.renvavex.ui.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.renvavex.core.domain.models.UserType

internal object `ComposableSingletons$DashboardScreenKt` {

  /**
   * Created once when the object first loads, so every reader gets the same lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    Text(text = "You", fontWeight = FontWeight.Bold)
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Text(text = "Market")
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Text(text = "Local")
  }

  // Preview-style dashboard for a buyer with no-op navigation callbacks
  internal val lambda_4: @Composable () -> Unit = @Composable {
    DashboardScreen(
      onNavigateToProfile = {  },
      currentUserType =  UserType.BUYER
    )
  }
}
