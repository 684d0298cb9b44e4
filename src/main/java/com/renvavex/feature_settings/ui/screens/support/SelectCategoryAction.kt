/*
 * Callable bound to one category that writes that category into the selected state and then closes
 * the menu.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.runtime.MutableState
import com.renvavex.core.base.models.TicketCategory

/** Selects one category and closes the dropdown menu. */
internal class SelectCategoryAction(
    private val category: TicketCategory,
    private val selected: MutableState<TicketCategory>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selected.value = category
        // Picking the category that is already selected still closes the menu.
        expanded.value = false
    }
}
