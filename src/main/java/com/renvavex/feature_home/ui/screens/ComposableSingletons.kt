/*
 * Keeps a fixed set of composable lambdas that take no parameters and read no shared mutable
 * state. Each one is stored once in a val of a nested object and is created when that object is
 * first accessed, so every reader gets the same instance. The nested objects group the lambdas by
 * the screen file named in their comments, and no call order is required.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /*
    Holds composable lambdas used in screen functions,
    kept as single static instances.
     */

    object ModeratorDashboardScreenKt {
        //composable lambdas for ModeratorDashboardScreen.kt
        internal val lambda1: @Composable () -> Unit = {
            ModeratorDashboardLambda1()
        }

        internal val lambda2: @Composable () -> Unit = {
            ModeratorDashboardLambda2()
        }

        /**
         * The LazyItemScope receiver means this lambda can only be invoked where that scope is the
         * receiver, such as the content block of a lazy list item.
         */
        internal val lambda3: @Composable LazyItemScope.() -> Unit = {
            Text("Safety Snapshot", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        }

        internal val lambda4: @Composable LazyItemScope.() -> Unit = {
            Text("High Priority Issues", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
        }

        /**
         * The caller decides when this empty-state message shows; bodySmall and onSurfaceVariant
         * keep it visually below the headings.
         */
        internal val lambda5: @Composable LazyItemScope.() -> Unit = {
            Text("No high priority issues found.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }

        /**
         * The Spacer comes first so the 8.dp gap sits above the heading and separates it from the
         * item before it.
         */
        internal val lambda6: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(8.dp))
            Text("Quick Access", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }

        /**
         * The content description gives accessibility services a label for this icon.
         */
        internal val lambda7: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.ChevronRight, contentDescription = "Detail")
        }
    }

    /**
     * A separate object lets names such as lambda1 repeat here without clashing with the moderator
     * lambdas.
     */
    object PriceSeekerCompareScreenKt {
        //composable lambdas for PriceSeekerCompareScreen.kt
        internal val lambda1: @Composable () -> Unit = {
            Text("Compare Products", fontWeight = FontWeight.Bold)
        }

        internal val lambda2: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
        }
    }
}
