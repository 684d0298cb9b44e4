/*
 * Fills a dropdown column with one entry per category. Each entry shows the category name, and
 * clicking it writes that category into the shared selection state and closes the menu.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renvavex.core.base.models.TicketCategory

/** Builds one selectable menu entry per ticket category. */
@Composable
internal fun ColumnScope.CategoryMenuItems(
    categories: Array<TicketCategory>,
    category: MutableState<TicketCategory>,
    expanded: MutableState<Boolean>,
) {
    // Entries follow the array's order, and an empty array gives an empty menu. remember(item)
    // keeps one click action per category across recompositions.
    categories.forEach { item ->
        DropdownMenuItem(
            text = { CategoryMenuItemLabel(item) },
            onClick = remember(item) { SelectCategoryAction(item, category, expanded) },
        )
    }
}
