/*
 * Callable that sets the shared expanded flag to true to open the category menu; calling it while
 * open changes nothing.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Opens the ticket-category dropdown menu. */
internal class ExpandCategoryMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
