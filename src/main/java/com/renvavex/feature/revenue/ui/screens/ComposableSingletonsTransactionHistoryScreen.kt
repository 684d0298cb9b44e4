/*
 * Holds composable lambdas for a transaction history screen, each wrapped once by
 * composableLambdaInstance and kept in a singleton object so callers reuse one instance. lambda_5
 * is a scaffold body that takes PaddingValues and builds a LazyColumn. It pads that column first
 * by the scaffold insets, then by 16dp. The column puts lambda_3 first and reuses lambda_4 on each
 * row.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

/**
 * Vals initialize in declaration order when the object is first accessed, so lambda_3 and lambda_4
 * already exist when lambda_5 reads them.
 */
object `ComposableSingletons$TransactionHistoryScreenKt` {

    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(1913092915, false,
        `ComposableSingletons$TransactionHistoryScreenKt$1`.INSTANCE) as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(616770258, false,
        `ComposableSingletons$TransactionHistoryScreenKt$2`.INSTANCE) as @Composable () -> Unit

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(-999384424, false,
        `ComposableSingletons$TransactionHistoryScreenKt$3`.INSTANCE) as @Composable LazyItemScope.() -> Unit

    /**
     * Fixed amount text tinted with the theme's primary color; every payout row below shows this
     * same value as trailing content.
     */
    internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(548107140, false, @Composable {
        androidx.compose.material3.Text(
            text = "+$100.00",
            color = androidx.compose.material3.MaterialTheme.colorScheme.primary
        )
    }) as @Composable () -> Unit

    // Scaffold body: header item followed by one list item per payout
    internal val lambda_5: @Composable (PaddingValues) -> Unit = composableLambdaInstance(-922834428, false, @Composable { padding: PaddingValues ->
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = androidx.compose.ui.Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
        ) {
            // Placed once before the rows, so it scrolls with the list rather than repeating per
            // payout.
            item(content = lambda_3)

            // Iterates the fixed list 1, 2, 3, giving three rows; for i = 2, String.plus renders
            // the headline as "Payout #2".
            items(listOf(1, 2, 3)) { i ->
                androidx.compose.material3.ListItem(
                    headlineContent = { androidx.compose.material3.Text(text = "Payout #" + i) },
                    supportingContent = { androidx.compose.material3.Text(text = "Completed on 2025-12-2" + i) },
                    trailingContent = lambda_4,
                    colors = androidx.compose.material3.ListItemDefaults.colors(
                        containerColor = androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant
                    )
                )
            }
        }
    }) as @Composable (PaddingValues) -> Unit
}
