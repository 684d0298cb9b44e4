package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Lambda function to expand the category dropdown menu.
 *
 * This function expands the category dropdown menu when the category button is clicked.
 *
 * @property isCategoryMenuExpanded State holding the expansion status of the category menu.
 */
class ExpandCategoryMenu(
    private val isCategoryMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sets the flag instead of toggling it, so repeated clicks while the menu is open leave it
     * open.
     */
    override fun invoke() {
        isCategoryMenuExpanded.value = true
    }
}
