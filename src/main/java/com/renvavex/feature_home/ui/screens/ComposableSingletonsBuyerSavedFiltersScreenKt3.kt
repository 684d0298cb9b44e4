/*
 * Holds one reusable list-item lambda that shows a muted subtitle followed by a small gap. Its
 * block takes a LazyItemScope argument, so it fits a lazy list item slot.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

 internal val ComposableSingletonsBuyerSavedFiltersScreenKt3 = composableLambdaInstance(
    key = -1284182997,
    tracked = false,
    block = @Composable {scope: LazyItemScope ->
        with(scope) {
            // The onSurfaceVariant color gives this text lower emphasis than the default content
            // color.
            Text(
                "Quickly re-run your frequent searches",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // An 8 dp spacer separates the subtitle from the next list item.
            Spacer(modifier = Modifier.height(8.dp))
        }
    })
