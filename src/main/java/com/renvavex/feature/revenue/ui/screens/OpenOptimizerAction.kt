package com.renvavex.feature.revenue.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Callback that opens the optimizer panel.
 */
internal class OpenOptimizerAction(
    private val showOptimizer: MutableState<Boolean>,
) : () -> Unit by {
    /**
     * Only raises the flag; readers of this state then show the panel.
     */
    showOptimizer.value = true
}
