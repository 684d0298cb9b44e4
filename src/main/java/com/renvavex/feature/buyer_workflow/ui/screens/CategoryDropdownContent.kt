package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel

/**
 * Content of the category dropdown menu in the dropdown menu.
 *
 * This composable function displays the content of the category dropdown menu.
 * It contains a list of category options, each represented by a menu item.
 * When a category option is clicked, it dispatches an event to select the category
 * and collapses the dropdown menu.
 *
 * @property categories List of available categories.
 * @property viewModel ViewModel for managing search-related logic.
 * @property isCategoryMenuExpanded State holding the expansion status of the category menu.
 */
class CategoryDropdownContent(
    private val categories: List<String>,
    private val viewModel: BuyerSearchViewModel,
    private val isCategoryMenuExpanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Items appear in list order. An empty list gives an empty menu, and duplicate names give
        // duplicate items that select the same category.
        categories.forEach { category ->
            DropdownMenuItem(
                text = { Text(text = category) },
                onClick = {
                    // "All Categories" clears the category filter
                    if (category == "All Categories") {
                        // The literal must match the entry in categories exactly. Any other
                        // spelling is sent as a real category name instead of clearing the filter.
                        viewModel.onEvent(BuyerSearchEvent.SelectCategory(null))
                    } else {
                        viewModel.onEvent(BuyerSearchEvent.SelectCategory(category))
                    }
                    // Collapse the dropdown menu
                    isCategoryMenuExpanded.value = false
                }
            )
        }
    }
}
