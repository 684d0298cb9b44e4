/*
 * Holds the content moderation screen's composable pieces as shared singleton values, so each is
 * built once and reused rather than recreated on every recomposition. Three are wrapped with
 * composableLambdaInstance around singleton instances of other classes. One gives the
 * flagged-listings section title. Four give button row content, each an icon, a 6 dp spacer and a
 * label.
 */
@file:Suppress("UNCHECKED_CAST")

package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Dangerous
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ContentModerationScreenKt` {
  /**
   * The cast to a plain Function2 over Composer and Int is why the file suppresses UNCHECKED_CAST;
   * the false argument creates the lambda as untracked.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -897399494, false, `ComposableSingletons$ContentModerationScreenKt$1`.INSTANCE)
          as Function2<Composer, Int, Unit>

  /**
   * Built the same way as lambda_1, but under its own key and instance.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -517580775, false, `ComposableSingletons$ContentModerationScreenKt$2`.INSTANCE)
          as Function2<Composer, Int, Unit>

  /**
   * Built the same way as lambda_1, but under its own key and instance.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          -1672727233, false, `ComposableSingletons$ContentModerationScreenKt$3`.INSTANCE)
          as Function2<Composer, Int, Unit>

  // Title of the flagged listings section
  internal val lambda_4: @Composable () -> Unit = {
    Text("Flagged Listings", fontWeight = FontWeight.Bold)
  }

  /**
   * The icon and label set their own tint and white color; lambda_6 and lambda_8 keep the default
   * colors instead.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.CheckCircle, contentDescription = null, tint = Color(0xFF4CAF50))
    Spacer(Modifier.width(6.dp))
    Text("Clear Flag", color = Color.White)
  }

  internal val lambda_6: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Block, contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text("Remove Listing")
  }

  /**
   * Built like lambda_5, with a custom icon tint and white label text.
   */
  internal val lambda_7: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Dangerous, contentDescription = null, tint = Color(0xFFFF4D4D))
    Spacer(Modifier.width(6.dp))
    Text("Reject", color = Color.White)
  }

  internal val lambda_8: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.CheckCircle, contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text("Approve")
  }
}
