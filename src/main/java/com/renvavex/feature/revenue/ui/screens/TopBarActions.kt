/*
 * Supplies the top bar's row content: one icon button whose callback sets the shared optimizer
 * flag to true. The callback is remembered without keys, so it keeps the first state object it was
 * given, even across recompositions.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Renders the top bar actions.
 */
internal fun TopBarActions(
    showOptimizer: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = remember { OpenOptimizerAction(showOptimizer) }) {
        Icon(Icons.Default.Calculate, contentDescription = "Optimizer")
    }
}
