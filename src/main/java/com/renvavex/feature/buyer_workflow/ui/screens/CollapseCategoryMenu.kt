package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Lambda function to collapse the category dropdown menu.
 *
 * This function collapses the category dropdown menu when it is dismissed.
 *
 * @property isCategoryMenuExpanded State holding the expansion status of the category menu.
 */
class CollapseCategoryMenu(
    private val isCategoryMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * Always sets false, so dismissing a menu that is already closed changes nothing.
     */
    override fun invoke() {
        isCategoryMenuExpanded.value = false
    }
}
