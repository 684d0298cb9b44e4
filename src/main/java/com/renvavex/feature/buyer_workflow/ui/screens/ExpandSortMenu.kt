package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Lambda function to handle the expansion of the sort menu.
 *
 * This function expands the sort menu to provide sorting options when invoked.
 *
 * @property isSortMenuExpanded Mutable state indicating whether the sort menu is expanded.
 */
class ExpandSortMenu(
    private val isSortMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sets the flag instead of toggling it, so repeated clicks while the menu is open leave it
     * open.
     */
    override fun invoke() {
        isSortMenuExpanded.value = true
    }
}
