/*
 * Callable that sets the shared expanded flag to true, with the same effect as the expand action.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState

/** Opens the ticket-category dropdown menu. */
internal class ReopenCategoryMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
