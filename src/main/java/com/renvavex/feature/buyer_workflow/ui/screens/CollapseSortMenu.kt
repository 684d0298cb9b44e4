package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Lambda function to handle the collapse of the sort menu.
 *
 * This function collapses the sort menu when it is dismissed.
 *
 * @property isSortMenuExpanded Mutable state indicating whether the sort menu is expanded.
 */
class CollapseSortMenu(
    private val isSortMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * Always sets false, so dismissing a menu that is already closed changes nothing.
     */
    override fun invoke() {
        isSortMenuExpanded.value = false
    }
}
