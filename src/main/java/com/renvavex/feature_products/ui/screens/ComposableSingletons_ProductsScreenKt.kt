/*
 * Holds reusable composable lambdas as fields of one object, so each is built once and every read
 * returns the same instance. Most fields only point at other named lambdas; only the search icon
 * is built inline here. Fields typed with a RowScope receiver can be invoked only from inside a
 * row-scoped slot.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Composable lambdas shared by ProductsScreen.
object ComposableSingletons_ProductsScreenKt {
    /**
     * A field's numeric suffix does not match that of the lambda it holds (lambda_2 holds _7,
     * lambda_10 holds _2), so check the right-hand name before editing.
     */
    internal val lambda_1: @Composable () -> Unit = ComposableSingletons_ProductsScreenKt_1
    internal val lambda_2: @Composable () -> Unit = ComposableSingletons_ProductsScreenKt_7
    internal val lambda_3: @Composable () -> Unit = ComposableSingletons_ProductsScreenKt_8
    /**
     * The "Search" content description is the label accessibility services read out for this icon.
     */
    internal val lambda_4: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Search, contentDescription = "Search") }
    /**
     * From here through lambda_12 the receiver is RowScope, so these bodies may use row modifiers
     * such as weight and must be called within a row scope.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_10
    internal val lambda_6: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_11
    internal val lambda_7: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_12
    internal val lambda_8: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_13
    internal val lambda_9: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_14
    internal val lambda_10: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_2
    internal val lambda_11: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_3
    internal val lambda_12: @Composable RowScope.() -> Unit = ComposableSingletons_ProductsScreenKt_4
    internal val lambda_13: @Composable () -> Unit = ComposableSingletons_ProductsScreenKt_5
    internal val lambda_14: @Composable () -> Unit = ComposableSingletons_ProductsScreenKt_6
}
