/*
 * Callable that sets the shared expanded flag to false to close the category menu; calling it
 * again changes nothing.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Closes the ticket-category dropdown menu. */
internal class CollapseCategoryMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
