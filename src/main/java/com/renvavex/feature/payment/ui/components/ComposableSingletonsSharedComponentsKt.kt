/*
 * Holds a single RowScope composable with a fixed retry label, created once when the object
 * initializes and reused on each read.
 */
package com.renvavex.feature.payment.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object `ComposableSingletons$SharedComponentsKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = { ->
        Text("Try Again")
    }
}
